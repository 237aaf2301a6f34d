/*
 * Checks the bookshelf's order, layout, group pages and long press with three stored books. Sort
 * and layout are stored as integers in default shared preferences before each shelf is built;
 * shelves come either from launchApp with source=bookshelf or as bare fragments hosted in a plain
 * FragmentActivity. Shown names are gathered by walking the view tree to its RecyclerViews and
 * reading each row's tv_name, and because the shelf fills in later, each read is polled until the
 * expected count appears.
 */
package io.legado.app.ui.ibrowser.bookshelf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.legado.app.R
import io.legado.app.eventually
import io.legado.app.launchApp
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.ibrowser.bookshelf.style1.books.MyBooksFragment
import io.legado.app.ui.ibrowser.bookshelf.style2.MyBookshelfFragment2
import io.legado.app.ui.ibrowser.reader.bookinfo.MyBookInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookshelfTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    // Three books in two groups (bits 1 and 2): read in the order B, C, A.
    private val books = listOf(
        Book(bookUrl = "https://b.example/a", name = "Apple", author = "X", group = 1, durChapterTime = 1),
        Book(bookUrl = "https://b.example/b", name = "Cherry", author = "Y", group = 2, durChapterTime = 3),
        Book(bookUrl = "https://b.example/c", name = "Banana", author = "Z", group = 2, durChapterTime = 2),
    )

    @Before
    fun storeBooks() {
        // Inserted before each test into the shared database.
        appDb.bookDao.insert(*books.toTypedArray())
    }

    /**
     * Walks the tree depth-first; inside a RecyclerView only its direct rows are read, and rows
     * without tv_name are skipped.
     */
    private fun names(root: View): List<String> = when (root) {
        is RecyclerView -> (0 until root.childCount).mapNotNull { (root.getChildAt(it).findViewById<TextView>(R.id.tv_name))?.text?.toString() }
        is ViewGroup -> (0 until root.childCount).flatMap { names(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * First RecyclerView found depth-first, or null if there is none.
     */
    private fun list(root: View): RecyclerView? = root as? RecyclerView
        ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    /**
     * commit rather than apply, so the values are written before the shelf reads them.
     */
    private fun prefs(sort: Int, layout: Int) =
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("bookshelfSort", sort).putInt("bookshelfLayout", layout).commit()

    @Test
    fun theShelfShowsItsBooksInTheStoredOrderAsAListOrAGrid() {
        // sort 0 lists the latest read first: Cherry (3), Banana (2), Apple (1).
        prefs(sort = 0, layout = 0)
        launchApp { putExtra("source", "bookshelf") }.use { shelf ->
            var shown = emptyList<String>()
            compose.eventually { shelf.onActivity { shown = names(it.window.decorView) }; shown.size == 3 }
            // Latest read first.
            assertEquals(listOf("Cherry", "Banana", "Apple"), shown)
        }
        // sort 2 lists by name, and layout 1 shows a grid, as the two checks below expect.
        prefs(sort = 2, layout = 1)
        launchApp { putExtra("source", "bookshelf") }.use { shelf ->
            var shown = emptyList<String>()
            compose.eventually { shelf.onActivity { shown = names(it.window.decorView) }; shown.size == 3 }
            assertEquals(listOf("Apple", "Banana", "Cherry"), shown)
            shelf.onActivity { assertTrue(list(it.window.decorView)!!.layoutManager is GridLayoutManager) }
        }
    }

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views exist when the test reads them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun aGroupPageShowsOnlyThatGroupsBooks() {
        prefs(sort = 2, layout = 0)
        val activity = host(MyBooksFragment(1, 2L))
        var shown = emptyList<String>()
        compose.eventually { shown = names(activity.window.decorView); shown.size == 2 }
        // Only the two books with group = 2 are expected, in name order from sort 2; Apple has
        // group = 1.
        assertEquals(listOf("Banana", "Cherry"), shown)
    }

    @Test
    fun aLongPressOnTheSecondStyleShelfOpensThatBooksInfo() {
        prefs(sort = 0, layout = 0)
        val activity = host(MyBookshelfFragment2())
        compose.eventually { names(activity.window.decorView).size == 3 }
        // The row and its name come from the same tree, so the check holds whatever the shelf's
        // order.
        val row = list(activity.window.decorView)!!.getChildAt(1)
        val book = names(activity.window.decorView)[1]
        row.performLongClick()
        // The info screen's start is read from the host activity's recorded intents.
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(MyBookInfoActivity::class.java.name, info.component?.className)
        // The intent must carry the URL of the very book whose row was pressed.
        assertEquals(books.single { it.name == book }.bookUrl, info.getStringExtra("bookUrl"))
    }
}
