package io.legado.app.model

import app.util.EpubUtils
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookChapter
import io.legado.app.ui.book.read.page.entities.TextChapter
import io.legado.app.utils.msg
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The book open in the reader: its chapters, the chapter shown, and moving between chapters. */
object ReadBook : CoroutineScope by MainScope(), ChapterLoader {
    var book: Book? = null
    var bookSource: BookSource? = null
    var chapters: List<BookChapter> = emptyList()
    var durChapterIndex = 0
    /** The page shown of the open chapter. */
    var durChapterPos = 0

    /** The chapter shown, once its text is read. */
    @JvmField
    var curTextChapter: TextChapter? = null
    var callBack: ReadBookCallback? = null

    /** Opens [book] where its reading stopped, with its source and its chapters on the shelf. */
    fun resetData(book: Book) {
        this.book = book
        bookSource = appDb.bookSourceDao.getBookSource(book.origin)
        chapters = appDb.bookChapterDao.getChapterList(book.bookUrl)
        durChapterIndex = book.durChapterIndex.coerceIn(0, (chapters.size - 1).coerceAtLeast(0))
        durChapterPos = book.durChapterPos
        curTextChapter = null
        callBack?.onBookChanged(book)
    }

    /** Reads the current chapter's text, shows it when [upContent]; [onLoaded] runs once it is read. */
    fun loadContent(upContent: Boolean = true, onLoaded: (() -> Unit)? = null) {
        val index = durChapterIndex
        if (upContent) callBack?.clearContent()
        callBack?.showLoading(true)
        launch {
            try {
                val chapter = prepareChapter(this@ReadBook, index)
                if (index != durChapterIndex) return@launch
                curTextChapter = chapter
                if (upContent) callBack?.upContent()
                onLoaded?.invoke()
            } catch (e: Exception) {
                EpubUtils.requireAppContext().toastOnUi(e.msg)
            } finally {
                callBack?.showLoading(false)
            }
        }
    }

    override fun loadContent(index: Int, upContent: Boolean, callback: ContentCallback?) {
        if (index !in chapters.indices) return
        if (index != durChapterIndex) {
            durChapterIndex = index
            durChapterPos = 0
            saveRead()
        }
        loadContent(upContent) { callback?.onContentLoaded() }
    }

    /** Forgets the chapter shown, so that the next load reads it again. */
    fun resetState() {
        curTextChapter = null
    }

    /** Loads the current chapter, shown when [upContent], then runs [onLoaded]. */
    fun loadAndNotify(upContent: Boolean, onLoaded: () -> Unit) = loadContent(durChapterIndex, upContent, onLoaded)

    fun openChapter(index: Int, pos: Int = 0, onLoaded: (() -> Unit)? = null) {
        if (index !in chapters.indices) return
        durChapterIndex = index
        durChapterPos = pos
        curTextChapter = null
        saveRead()
        loadContent(true, onLoaded)
    }

    /** The next chapter, shown when [upContent]; [fromStart] opens it at its first page, else at its last. False on the last one. */
    fun moveToNextChapter(upContent: Boolean, fromStart: Boolean): Boolean {
        if (durChapterIndex >= chapters.size - 1) return false
        if (upContent) openChapter(durChapterIndex + 1, if (fromStart) 0 else Int.MAX_VALUE) else durChapterIndex++
        return true
    }

    /** The previous chapter, shown when [upContent]; [fromStart] opens it at its first page, else at its last. False on the first one. */
    @JvmOverloads
    fun moveToPrevChapter(upContent: Boolean = true, fromStart: Boolean = true): Boolean {
        if (durChapterIndex <= 0) return false
        if (upContent) openChapter(durChapterIndex - 1, if (fromStart) 0 else Int.MAX_VALUE) else durChapterIndex--
        return true
    }

    /** The next page, or the next chapter after the last page. */
    fun moveToNextPage() {
        val chapter = curTextChapter ?: return
        if (durChapterPos < chapter.pageSize - 1) turnPage(durChapterPos + 1) else moveToNextChapter(true, true)
    }

    /** The previous page, or the previous chapter's last page before the first page. */
    fun moveToPrevPage() {
        if (curTextChapter == null) return
        if (durChapterPos > 0) turnPage(durChapterPos - 1) else moveToPrevChapter(true, false)
    }

    /** Shows page [index]; the pages that fell out of reach let their recorders go. */
    private fun turnPage(index: Int) {
        val from = durChapterPos
        durChapterPos = index
        saveRead()
        callBack?.onPageChanged()
        launch { PageRecycleTask(from, index).run() }
    }

    /** The chapter at [index] with its text read from the book's source. */
    @JvmStatic
    suspend fun prepareChapter(readBook: ReadBook, index: Int): TextChapter {
        val book = readBook.book ?: throw IllegalStateException("no book")
        return TextChapterLoader.load(book, readBook.chapters[index], index)
    }

    /** Keeps the reading position on the shelf. */
    private fun saveRead() {
        val book = book ?: return
        book.durChapterIndex = durChapterIndex
        book.durChapterPos = durChapterPos
        book.durChapterTitle = chapters.getOrNull(durChapterIndex)?.title
        book.durChapterTime = System.currentTimeMillis()
        launch(Dispatchers.IO) { appDb.bookDao.update(book) }
    }
}
