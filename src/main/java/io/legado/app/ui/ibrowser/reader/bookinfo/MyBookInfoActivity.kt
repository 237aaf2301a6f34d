package io.legado.app.ui.ibrowser.reader.bookinfo

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.ActivityBookInfoBinding
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** The info of the book of the "bookUrl" extra: its fields, its chapters, and the shelf. */
class MyBookInfoActivity : BaseActivity<ActivityBookInfoBinding>() {
    public override val binding by viewBinding(ActivityBookInfoBinding::inflate)
    val viewModel by viewModels<MyBookInfoViewModel>(ViewModelExtrasProducer(null, this))
    val waitDialog by lazy(ProgressDialogFactory(this))
    var readingEnabled = true

    override fun initView(savedInstanceState: Bundle?) {
        val bind = BookInfoBindLambda(this)
        val chapters = ChapterListLambda(this)
        val loading = LoadingDialogLambda(this)
        viewModel.bookLiveData.observe(this) { bind(it) }
        viewModel.chapterListLiveData.observe(this) { chapters(it) }
        viewModel.loadingLiveData.observe(this) { loading(it) }
        viewModel.errorLiveData.observe(this) { toastOnUi(it) }
        binding.tvShelf.setOnClickListener {
            val book = viewModel.getCurrentBook(false)
            if (book != null && viewModel.getCurrentBook(true) == null) viewModel.saveBook(book, RefreshMenuLambda(this))
        }
        binding.tvRefresh.setOnClickListener { viewModel.getCurrentBook(false)?.let { ReloadBookInfoAction(this, it)() } }
        binding.tvRead.setOnClickListener { viewModel.getCurrentBook(false)?.let { startReading(it) } }
        if (savedInstanceState == null) viewModel.initData(intent)
    }

    fun bindBook(book: Book) {
        title = book.name
    }

    /** The shelf button says whether the book is on the shelf. */
    fun refreshMenu() {
        val inBookshelf = viewModel.getCurrentBook(true) != null
        binding.tvShelf.setText(if (inBookshelf) R.string.in_bookshelf else R.string.add_to_bookshelf)
    }

    /** The book's groups; a book in none shows that it has none. */
    fun showGroup(group: Long) = GroupTextLambda(this)(if (group == 0L) null else group.toString())

    fun updateChapters(chapters: List<BookChapter>, loading: Boolean) {
        binding.tvToc.text = if (loading) "" else getString(R.string.chapters_s, chapters.size)
    }

    /** After the book's page is read again: its chapters too. */
    fun refreshBookInfo(book: Book) {
        viewModel.refreshChapters(book, viewModel.viewModelScope)
    }

    fun refreshBookState(book: Book) = refreshMenu()

    /** Reading puts the book on the shelf first, with its chapters. */
    private fun startReading(book: Book) {
        val open = { startActivity(Intent(this, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl)) }
        if (viewModel.getCurrentBook(true) != null) open() else viewModel.saveBook(book) { refreshMenu(); open() }
    }
}
