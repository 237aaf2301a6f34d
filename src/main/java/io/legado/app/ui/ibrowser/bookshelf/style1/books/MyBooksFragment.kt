/*
 * Hosts the style-1 book list for one group. onFragmentCreated picks a linear layout or a 3-column
 * grid from bookshelfLayout, attaches the lazily made adapter, subscribes to two event-bus
 * channels, and starts two coroutines on the view lifecycle: a ticker for the update-time labels
 * and an observer that loads the books. Books reach the adapter through setBooks, and taps come
 * back through openBook. Both jobs are held so that a restart cancels the running one first.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.constant.EventBus
import io.legado.app.data.entities.Book
import io.legado.app.databinding.FragmentBooksBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.ibrowser.reader.bookinfo.MyBookInfoActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The books of one group ([groupId]; -1 all of them) in the order the settings choose, as a list
 * or a grid. The "last update" labels are redrawn every 30 s while the page is shown.
 */
class MyBooksFragment() : BaseFragment(R.layout.fragment_books), BookshelfStyle1Marker {

    /**
     * Values go into arguments rather than fields, so a fragment rebuilt by the no-arg constructor
     * still reads them.
     */
    constructor(position: Int, groupId: Long) : this() {
        arguments = Bundle().apply {
            putInt("position", position)
            putLong("groupId", groupId)
        }
    }

    private val binding get() = BooksBindingFactory()(this) as FragmentBooksBinding
    /**
     * Falls back to -1 both when arguments is null and when the key is missing.
     */
    val groupId: Long get() = arguments?.getLong("groupId", -1L) ?: -1L
    val bookSort: Int get() = AppConfig.bookshelfSort
    val bookshelfLayout: Lazy<Int> = lazy(BookshelfStyleProvider)
    val booksAdapter: MyBaseBooksAdapter<out ViewBinding> by lazy(BooksAdapterFactory(this))
    private var booksFlowJob: Job? = null
    private var upLastUpdateTimeJob: Job? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // A value of 0 gives a list; any other value gives a grid of 3 columns.
        binding.rvBookshelf.layoutManager =
            if (bookshelfLayout.value == 0) LinearLayoutManager(requireContext()) else GridLayoutManager(requireContext(), 3)
        binding.rvBookshelf.adapter = booksAdapter
        val refreshBook = BookUrlRefreshHandler(this)
        val refreshAll = DataRefreshHandler(this)
        // Observed with viewLifecycleOwner, so these observers end when the view is destroyed, not
        // when the fragment is.
        LiveEventBus.get<String>(EventBus.UP_BOOKSHELF).observe(viewLifecycleOwner) { refreshBook(it) }
        LiveEventBus.get<String>(EventBus.BOOKSHELF_REFRESH).observe(viewLifecycleOwner) { refreshAll(it) }
        startUpdateTimeJob()
        loadBooks()
    }

    fun startUpdateTimeJob() {
        // Cancelling first keeps at most one ticker running when this is called again.
        upLastUpdateTimeJob?.cancel()
        upLastUpdateTimeJob = viewLifecycleOwner.lifecycleScope.launch { ResumedLifecycleLauncher(this@MyBooksFragment).launch() }
    }

    fun loadBooks() {
        // Same pattern: the earlier observer is cancelled before a new one starts.
        booksFlowJob?.cancel()
        booksFlowJob = viewLifecycleOwner.lifecycleScope.launch { BookListObserver(this@MyBooksFragment).observe() }
    }

    /** Shows [books], or the empty message when there are none. */
    fun setBooks(books: List<Book>) {
        booksAdapter.setItems(books)
        // An empty list shows the message; any book hides it.
        binding.tvEmptyMsg.isGone = books.isNotEmpty()
    }

    /** Opens the page of [book], where its reading starts. */
    fun openBook(book: Book) {
        startActivity(Intent(requireContext(), MyBookInfoActivity::class.java).putExtra("bookUrl", book.bookUrl))
    }
}
