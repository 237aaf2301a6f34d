/*
 * Checks the reader's font button against a Fonts folder on external storage: the folder is filled
 * with empty files, a stored book is opened in ReadBookActivity, and the font dialog's rows are
 * read off its RecyclerView. It also checks AppConfig.readFont, which is process-wide: a path to a
 * missing file is cleared when the reader opens, and a tapped row's file path is stored.
 */
package io.legado.app.ui.font

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.config.AppConfig
import io.legado.app.read
import io.legado.app.untilMainLooperGives
import io.legado.app.ui.book.read.ReadBookActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FontSelectDialogTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theReadersFontButtonListsTheFontFilesOfTheFontsFolderInNameOrder() {
        val fonts = File(Environment.getExternalStorageDirectory(), "Fonts").apply { mkdirs() }
        // Case and numbers are mixed: the expected order puts kai.OTF first and Song 2 before Song
        // 10, and readme.txt is left out.
        listOf("Song 10.ttf", "kai.OTF", "Song 2.ttf", "readme.txt").forEach { File(fonts, it).writeText("") }
        val book = Book(bookUrl = "https://www.books.example/book/9", name = "Fonts")
        appDb.bookDao.insert(book)
        // Points the saved font at a file that is never created.
        AppConfig.readFont = File(fonts, "gone.ttf").path
        ActivityScenario.launch<ReadBookActivity>(Intent(app, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl)).use { reader ->
            // A font whose file is gone is dropped when the reader opens.
            assertEquals("", AppConfig.readFont)
            reader.onActivity { it.findViewById<View>(R.id.tv_font).performClick() }
            // Up to 100 polls; ifEmpty turns a list with no rows yet into null, which keeps the
            // wait going.
            val rows = untilMainLooperGives(attempts = 100) {
                reader.read {
                    val list = (it.supportFragmentManager.findFragmentByTag("fontSelect") as FontSelectDialog)
                        .requireView().findViewById<RecyclerView>(R.id.recycler_view)
                    (0 until list.childCount).map { i -> list.getChildAt(i) as TextView }
                }.ifEmpty { null }
            }
            assertEquals(listOf("kai.OTF", "Song 2.ttf", "Song 10.ttf"), rows.map { it.text.toString() })
            // A tap makes it the reader's font.
            rows[1].performClick()
            // Idles the main looper so the tap's work runs before the config is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(File(fonts, "Song 2.ttf").path, AppConfig.readFont)
        }
        appDb.bookDao.delete(book)
    }
}
