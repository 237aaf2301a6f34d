package io.legado.app.ui.book.read

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSourceSite
import io.legado.app.eventually
import io.legado.app.model.ReadBook
import io.legado.app.read
import io.legado.app.ui.book.read.page.entities.TextChapter
import io.legado.app.ui.ibrowser.reader.bookinfo.MyBookInfoActivity
import io.legado.app.ui.ibrowser.reader.readBook.MyBaseReadBookViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
class ReadBookTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startReadingShowsTheFirstChapterAndTheButtonsMoveBetweenChapters() {
        StandInServer.start()
        // Registers the domain of the book's URL as a source site before the info screen asks for
        // the book.
        appDb.bookSourceSiteDao.insert(BookSourceSite(id = 1, site = "Books Example", domain = "books.example"))
        val bookUrl = "https://www.books.example/book/1"
        ActivityScenario.launch<MyBookInfoActivity>(Intent(app, MyBookInfoActivity::class.java).putExtra("bookUrl", bookUrl)).use { info ->
            compose.eventually { info.read { it.binding.tvToc.text.toString() } == "2 chapters" }
            info.onActivity { it.binding.tvRead.performClick() }
            // Robolectric does not start the next activity; the intent is only recorded, so it is
            // taken and launched below.
            compose.eventually { shadowOf(app).peekNextStartedActivity() != null }
        }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<ReadBookActivity>(intent).use { reader ->
            val shown = { reader.read { it.findViewById<TextView>(R.id.tv_chapter_name).text.toString() to it.findViewById<View>(R.id.read_view).contentDescription?.toString() } }
            // The read view's content description carries the page text, so one pair checks both
            // the title and the page shown.
            compose.eventually { shown() == ("Chapter 1" to "The river starts in the hills.\nIt runs to the sea.") }
            reader.onActivity { it.findViewById<View>(R.id.tv_next).performClick() }
            compose.eventually { shown() == ("Chapter 2" to "The sea is wide.") }
            // The position is also saved to the stored book, not only shown.
            compose.eventually { appDb.bookDao.getBook(bookUrl)?.durChapterTitle == "Chapter 2" }
            // A tap on the page's left half before its first page opens the previous chapter, on its right half after its last the next.
            val tap = { x: Float -> reader.onActivity { it.findViewById<View>(R.id.read_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10f, 0)) } }
            // x = 1 is in the left half, and chapter 2 is on its first page, so the tap goes back
            // to chapter 1.
            tap(1f)
            compose.eventually { shown() == ("Chapter 1" to "The river starts in the hills.\nIt runs to the sea.") }
            // x = 1000 is in the right half, and chapter 1's only page is its last, so the tap
            // moves on to chapter 2.
            tap(1000f)
            compose.eventually { shown().first == "Chapter 2" }
            reader.onActivity { it.findViewById<View>(R.id.tv_pre).performClick() }
            compose.eventually { shown() == ("Chapter 1" to "The river starts in the hills.\nIt runs to the sea.") }
            // Refresh reads the book and its chapters again from the source; the reader reads on with them.
            appDb.bookChapterDao.delByBook(bookUrl)
            reader.onActivity { it.findViewById<View>(R.id.tv_refresh).performClick() }
            // The chapter list is written back to the database first; the view model's toc is then
            // checked separately.
            compose.eventually { appDb.bookChapterDao.getChapterList(bookUrl).size == 2 }
            compose.eventually { reader.read { ViewModelProvider(it)[MyBaseReadBookViewModel::class.java].toc?.size } == 2 }
            // The reader stays on the chapter it had open.
            assertEquals("Chapter 1", shown().first)
        }
        // The shelf is process-wide: later tests expect the book not on it.
        appDb.bookChapterDao.delByBook(bookUrl)
        appDb.bookDao.delete(appDb.bookDao.getBook(bookUrl)!!)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aPageTurnLetsGoOfTheRecordingOfThePageThatLeftTheWindowOnly() {
        // Eight pages of a line each, each drawn once; the reader keeps the page before and the two after.
        val chapter = TextChapter(BookChapter(), 0, "Chapter", (1..8).joinToString("\n") { "Line $it" })
        // With 20 px text in a 200 x 30 page, each line fills one page, so eight lines give eight
        // pages.
        val paint = TextPaint().apply { textSize = 20f }
        chapter.layout(200, 30, paint)
        assertEquals(8, chapter.pageSize)
        // Drawing every page once fills its recording, so a page that later needs recording again
        // was released.
        chapter.pages.forEach { it.draw(Canvas(Bitmap.createBitmap(200, 30, Bitmap.Config.ARGB_8888)), paint, 200, 30) }
        // ReadBook is process-wide; clearing book and callback keeps other tests' state out of
        // these moves.
        ReadBook.book = null
        ReadBook.callBack = null
        ReadBook.curTextChapter = chapter
        // Idling the main looper first lets queued release work run before the pages are read.
        val recycled = { shadowOf(Looper.getMainLooper()).idle(); chapter.pages.filter { it.canvasRecorder.needsRecording }.map { it.index } }
        ReadBook.durChapterPos = 5
        // From page 5 to 6 the kept window moves from 4–7 to 5–7, so only page 4 leaves it; pages
        // 0–3 were already outside and stay recorded.
        ReadBook.moveToNextPage()
        assertEquals(listOf(4), recycled())
        ReadBook.durChapterPos = 5
        // From page 5 back to 4 the window moves from 4–7 to 3–6: page 7 leaves and is released,
        // and page 4 still shows from before since nothing redrew it.
        ReadBook.moveToPrevPage()
        assertEquals(listOf(4, 7), recycled())
        // Cleared so later tests do not start with this chapter.
        ReadBook.curTextChapter = null
    }
}
