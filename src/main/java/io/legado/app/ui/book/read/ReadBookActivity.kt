package io.legado.app.ui.book.read

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.base.BaseActivity
import io.legado.app.constant.EventBus
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ActivityBookReadBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.model.ReadAloud
import io.legado.app.model.ReadBook
import io.legado.app.model.ReadBookCallback
import io.legado.app.ui.font.FontSelectDialog
import io.legado.app.ui.font.FontSelector
import io.legado.app.ui.ibrowser.reader.readBook.MyBaseReadBookViewModel
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The reader of the shelf's book of the "bookUrl" extra (see MyBaseReadBookViewModel): the open chapter's pages, the previous and next chapter, and the book read again from its source. */
class ReadBookActivity : BaseActivity<ActivityBookReadBinding>(), ReadBookCallback, FontSelector {
    override val binding by viewBinding(ActivityBookReadBinding::inflate)
    private val viewModel by viewModels<MyBaseReadBookViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvPre.setOnClickListener(ReadAloudClickListener(0))
        binding.tvNext.setOnClickListener(ReadAloudClickListener(1))
        binding.tvFont.setOnClickListener { FontSelectDialog().show(supportFragmentManager, "fontSelect") }
        binding.tvRefresh.setOnClickListener { ReadBook.book?.takeIf { it.bookUrl == intent.getStringExtra("bookUrl") }?.let(viewModel::refreshBook) }
        ReadBook.callBack = this
        // A media button while the reader is open and nothing is read aloud: read the chapter aloud.
        LiveEventBus.get<Boolean>("mediaButton").observe(this) { ReadAloud.play(this) }
        // The shelf's chapters of the open book changed: read on with them.
        LiveEventBus.get<String>(EventBus.UP_BOOKSHELF).observe(this) { url ->
            val book = ReadBook.book?.takeIf { it.bookUrl == url } ?: return@observe
            viewModel.loadContent(book, appDb.bookChapterDao.getChapterList(url))
        }
        viewModel.initFromIntent(intent)
    }

    private var readStart = 0L

    override fun onResume() {
        super.onResume()
        readStart = System.currentTimeMillis()
    }

    /** The time on this screen goes into the read record of the intent's book (whether it has come yet or not). */
    override fun onPause() {
        super.onPause()
        val bookUrl = intent.getStringExtra("bookUrl") ?: return
        val time = System.currentTimeMillis() - readStart
        ReadBook.launch(Dispatchers.IO) { appDb.bookDao.getBook(bookUrl)?.let { appDb.readRecordDao.addReadTime(it.name, time) } }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ReadBook.callBack === this) ReadBook.callBack = null
    }

    override fun clearContent() = binding.readView.upContent()

    override fun getFontPath(): String = AppConfig.readFont

    override fun setFontPath(path: String) {
        AppConfig.readFont = path
        binding.readView.upContent()
    }

    override fun loadChapter(index: Int, refresh: Boolean, onLoaded: (() -> Unit)?) {
        if (refresh || index != ReadBook.durChapterIndex) viewModel.jumpToPosition(index, 0, onLoaded)
    }

    override fun onBookChanged(book: Book) {
        title = book.name
    }

    override fun onPageChanged() = binding.readView.upContent()

    override fun refreshPages() = binding.readView.upContent()

    override fun showLoading(visible: Boolean) {
        binding.loading.isVisible = visible
    }

    override fun upContent() {
        val chapter = ReadBook.curTextChapter ?: return
        binding.tvChapterName.text = chapter.title
        binding.readView.upContent()
        binding.tvPre.isEnabled = chapter.position > 0
        binding.tvNext.isEnabled = chapter.position < ReadBook.chapters.size - 1
    }
}
