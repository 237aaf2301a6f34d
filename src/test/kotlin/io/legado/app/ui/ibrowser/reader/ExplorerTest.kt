/*
 * Tests the book-site explorer end to end under Robolectric, against StandInServer and a seeded
 * database. In the first test, a search in the launched app loads a result page. A followed link
 * on that page routes to the book-site screen. An explore kind on that screen opens the list
 * activity, and a listed book opens its info page. Robolectric does not launch activities that a
 * click starts, so each next one is read from the application's started-activity queue and
 * launched here by hand. The second test shows that a book URL alone is read with the source of
 * its site.
 */
package io.legado.app.ui.ibrowser.reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.appDb
import io.legado.app.eventually
import io.legado.app.launchApp
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourceSite
import io.legado.app.databinding.IbrowserItemFindBookBinding
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.ibrowser.reader.bookinfo.MyBookInfoActivity
import io.legado.app.ui.ibrowser.reader.explorer.MyExploreAdapter
import io.legado.app.ui.ibrowser.reader.exporerShow.MyExploreShowActivity
import io.legado.app.ui.ibrowser.webview.WebViewScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import stubs.ShadowPageLoadingWebView
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
class ExplorerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Application context, used only to build the intent of the second test.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly, trying children in index order. It returns the first match, or null when no view in
     * the tree matches; a partial match such as "Latest books" for "Latest" is not found.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Runs the tree search on the activity's main thread and copies the result out; null means no
     * view of the window shows that text yet.
     */
    private fun <A : Activity> ActivityScenario<A>.view(text: String): View? {
        var found: View? = null
        onActivity { found = it.window.decorView.withText(text) }
        return found
    }

    @Test
    fun aBookSiteLinkShowsItsExploreSourcesWhoseKindsListBooksThatOpenTheirInfo() {
        // start returns at once when the servers already run, so every test may call it.
        StandInServer.start()
        // The site and the sources below share the domain, which is what ties the sources to this
        // site.
        appDb.bookSourceSiteDao.insert(BookSourceSite(id = 1, site = "Books Example", domain = "books.example"))
        // Only the first source has an exploreUrl: one kind named "Latest" with its URL. The check
        // below expects the second, which has none, not to be listed.
        appDb.bookSourceDao.insert(
            BookSource("https://www.books.example", "Books Example", exploreUrl = "Latest::https://www.books.example/latest", domain = "books.example"),
            BookSource("https://m.books.example", "Books Mobile", domain = "books.example")
        )
        // The tabs are process-wide: those of earlier tests went with their activities.
        WebViewScreen.webViews.clear()
        // With no current instance, the wait below passes only once the search has opened a new
        // tab.
        WebViewScreen.curWebViewInstance.value = null
        launchApp().use { browser ->
            // A search opens a page that links to the book sites; following the link opens the explorer.
            compose.onNode(hasSetTextAction()).performTextInput("books")
            // The IME action submits the typed words as a search.
            compose.onNode(hasSetTextAction()).performImeAction()
            compose.eventually { BrowserState.navController?.currentDestination?.route == "webview/{searchQuery}/{index}" }
            compose.eventually { WebViewScreen.getCurWebViewInstance() != null }
            val webView = WebViewScreen.getCurWebViewInstance()!!.webView
            // followLink asks the page's WebViewClient first, and the app taking the link is what
            // moves the navigation to the book-site route.
            browser.onActivity { Shadow.extract<ShadowPageLoadingWebView>(webView).followLink("https://www.books.example/") }
            compose.eventually { BrowserState.navController?.currentDestination?.route == "bookSite/{domain}" }

            // Waits for the site's row and its "Latest" kind to be shown.
            compose.eventually { browser.view("Books Example") != null && browser.view("Latest") != null }
            assertNull(browser.view("Books Mobile"))
            // Reports are POSTs that StandInServer records as "path body"; this waits for a rule
            // report whose body contains "succ".
            compose.eventually { StandInServer.reports.any { it.startsWith("/api/v1/reportrule") && "succ" in it } }
            // The click starts the explore list activity, which is picked up from the
            // started-activity queue after this block.
            browser.onActivity { browser.view("Latest")!!.performClick() }
            // The row bound again, closed, before its kinds have loaded: the load that ends later adds none of them.
            val list = generateSequence(browser.view("Books Example")!!.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
            val adapter = list.adapter as MyExploreAdapter
            // Position 0 is the only row shown for this site, the "Books Example" one.
            val holder = list.findViewHolderForAdapterPosition(0) as ItemViewHolder
            browser.onActivity {
                adapter.onBindViewHolder(holder, 0, mutableListOf())
                adapter.selectedPosition = -1
                // The first bind keeps the row as selected and starts its kinds loading; clearing
                // selectedPosition and binding again closes it.
                adapter.onBindViewHolder(holder, 0, mutableListOf())
            }
            // Twenty rounds of idling the main looper with short sleeps give the background load
            // time to end and post its result.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            // The flexbox holds the kind views of the row, so zero children means the late load
            // added nothing to the closed row.
            assertEquals(0, (holder.binding as IbrowserItemFindBookBinding).flexbox.childCount)
        }
        // nextStartedActivity takes the oldest intent off the queue, here the one from the
        // "Latest" click.
        val show = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(MyExploreShowActivity::class.java.name, show.component?.className)
        ActivityScenario.launch<MyExploreShowActivity>(show).use { list ->
            compose.eventually { list.view("The River Book  Ann Author") != null && list.view("The Hill Book  Ben Writer") != null }
            list.onActivity { list.view("The River Book  Ann Author")!!.performClick() }
        }
        val info = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        // The book's page URL reaches the info activity as the "bookUrl" extra.
        assertEquals("https://www.books.example/book/1", info.getStringExtra("bookUrl"))
        ActivityScenario.launch<MyBookInfoActivity>(info).use { page ->
            compose.eventually { page.view("The River Book") != null && page.view("Author: Ann Author") != null }
            // The table of contents is read from the source's page.
            compose.eventually { page.view("2 chapters") != null }
            assertTrue(page.view("A book about a river.") != null)
        }
    }

    @Test
    fun aBookPagesUrlAloneIsReadWithItsSitesSource() {
        StandInServer.start()
        appDb.bookSourceSiteDao.insert(BookSourceSite(id = 1, site = "Books Example", domain = "books.example"))
        val intent = Intent(app, MyBookInfoActivity::class.java).putExtra("bookUrl", "https://www.books.example/book/1?from=link")
        ActivityScenario.launch<MyBookInfoActivity>(intent).use { page ->
            compose.eventually { page.view("The River Book") != null && page.view("2 chapters") != null }
        }
    }
}
