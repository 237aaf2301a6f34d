package io.legado.app.ui.ibrowser.bookshelf.style2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.databinding.FragmentBookshelf2Binding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.ibrowser.reader.bookinfo.MyBookInfoActivity
import io.legado.app.utils.flowWithLifecycleAndDatabaseChange
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The bookshelf page of style 2: a title, every book as a list or a grid (as the settings say),
 * pulled down to load again; a long press on a book opens its info.
 */
class MyBookshelfFragment2 : BaseFragment(R.layout.fragment_bookshelf2), BookshelfStyle2Marker {
    private val binding get() = FragmentBookshelf2Binding.bind(requireView())
    private lateinit var adapter: MyBaseBooksAdapter2
    private var booksJob: Job? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        adapter = if (AppConfig.bookshelfLayout == 0) MyBooksAdapterList(this) else MyBooksAdapterGrid(this)
        binding.bookshelfList.layoutManager =
            if (AppConfig.bookshelfLayout == 0) LinearLayoutManager(requireContext()) else GridLayoutManager(requireContext(), 3)
        binding.bookshelfList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            loadBooks()
        }
        loadBooks()
    }

    private fun loadBooks() {
        booksJob?.cancel()
        booksJob = viewLifecycleOwner.lifecycleScope.launch {
            appDb.bookDao.flowAll()
                .flowWithLifecycleAndDatabaseChange(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED, "books")
                .collect(BookListCollector(this@MyBookshelfFragment2))
        }
    }

    /** Shows [books], or the empty message when there are none. */
    fun setBooks(books: List<Book>) {
        adapter.books = books
        adapter.notifyDataSetChanged()
        binding.emptyMessage.isGone = books.isNotEmpty()
    }

    /** Opens the info of the book at [position]. */
    fun onBookLongClick(position: Int) {
        val book = adapter.books.getOrNull(position) ?: return
        startActivity(Intent(requireContext(), MyBookInfoActivity::class.java).putExtra("bookUrl", book.bookUrl))
    }
}

/** Hands the shelf's books to its page. */
class BookListCollector(private val fragment: MyBookshelfFragment2) : FlowCollector<List<Book>> {
    override suspend fun emit(value: List<Book>) {
        fragment.setBooks(value)
    }
}
