/*
 * Runs the reader twice for one stored book and checks that the time spent adds up in that book's
 * reading record, then that a tap on the record's row starts the reader on the same book.
 * Everything passes through the process-wide database: the book is inserted, each ReadBookActivity
 * session lasts at least 60 ms, and the record is read back through flowAllShow before
 * ReadRecordActivity lists it. The book is deleted at the end so later tests do not find it.
 */
package io.legado.app.ui.about

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.legado.app.data.appDb
import io.legado.app.read
import io.legado.app.untilMainLooperGives
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.read.ReadBookActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadRecordTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun timeInTheReaderAddsUpInTheBooksRecordWhichOpensTheBook() {
        val book = Book(bookUrl = "https://www.books.example/book/8", name = "Records")
        appDb.bookDao.insert(book)
        val reader = Intent(app, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl)
        repeat(2) {
            // Each session stays open at least 60 ms, so the two together should give a read time
            // of at least 120.
            ActivityScenario.launch<ReadBookActivity>(reader).use { Thread.sleep(60) }
        }
        // Polled, because the record may not hold both sessions' time right after the reader
        // closes; singleOrNull gives null if the book has no record or several, and the wait goes
        // on.
        val record = untilMainLooperGives {
            runBlocking { appDb.readRecordDao.flowAllShow().first() }.filter { it.bookName == "Records" }
                .singleOrNull()?.takeIf { it.readTime >= 120 }
        }
        // A one-minute upper bound keeps the total close to the two short sessions rather than any
        // larger count.
        assertTrue(record.readTime < 60_000)

        ActivityScenario.launch(ReadRecordActivity::class.java).use { records ->
            // Other tests' books have records too (the database is process-wide).
            val row = untilMainLooperGives {
                records.read {
                    val list = it.findViewById<RecyclerView>(android.R.id.list)
                    (0 until list.childCount).map { i -> list.getChildAt(i) as TextView }.firstOrNull { row -> row.text.startsWith("Records") }
                }
            }
            row.performClick()
            // Robolectric only records the started activity, so the row's click is checked through
            // the next started intent.
            val opened = untilMainLooperGives { shadowOf(app).nextStartedActivity }
            assertEquals(ReadBookActivity::class.java.name to book.bookUrl, opened.component?.className to opened.getStringExtra("bookUrl"))
        }
        appDb.bookDao.delete(book)
    }
}
