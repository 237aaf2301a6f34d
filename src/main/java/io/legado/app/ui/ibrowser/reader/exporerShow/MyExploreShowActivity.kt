/*
 * Shows one explore kind as a plain list of text rows. Each page the view model delivers is
 * appended to a local list. A downward scroll that reaches the bottom asks for the next page. The
 * shelf's URL set adds a check mark to matching rows, and an error message replaces the title.
 */
package io.legado.app.ui.ibrowser.reader.exporerShow

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.ibrowser.reader.bookinfo.MyBookInfoActivity

/**
 * The books of one explore kind ("exploreName"): the extras "sourceUrl" and "exploreUrl" say
 * where they are. The next page loads at the end of the list; a tap opens the book's info.
 */
class MyExploreShowActivity : AppCompatActivity() {
    private val viewModel by viewModels<MyExploreShowViewModel>()
    /**
     * Pages from booksData are appended, never replaced, so rows build up page after page in load
     * order.
     */
    private val books = ArrayList<SearchBook>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = books.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val book = books[position]
            // The shelf set is read at bind time, so a new set shows only after its observer calls
            // notifyDataSetChanged.
            val onShelf = viewModel.bookshelfData.value.orEmpty().contains(book.bookUrl)
            (holder.itemView as TextView).text = "${book.name}  ${book.author}" + if (onShelf) "  ✓" else ""
            holder.itemView.setOnClickListener {
                startActivity(Intent(it.context, MyBookInfoActivity::class.java).putExtra("bookUrl", book.bookUrl))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("exploreName")
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A dy above zero limits this to downward scrolls, and canScrollVertically(1)
                // returning false means the last row is fully in view.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.explore()
            }
        })
        setContentView(list)
        viewModel.booksData.observe(this) {
            books.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.bookshelfData.observe(this) { adapter.notifyDataSetChanged() }
        viewModel.errorLiveData.observe(this) { title = it }
        // The first page is requested only on a fresh creation; after recreation the surviving
        // view model keeps its source, URL and page.
        if (savedInstanceState == null) viewModel.initData(intent)
    }
}
