package io.legado.app.ui.book.read.page.entities

import android.text.StaticLayout
import android.text.TextPaint
import io.legado.app.data.entities.BookChapter

/** A chapter as the reader shows it: its title, its text (a paragraph a line) and the pages it fills. */
class TextChapter(val chapter: BookChapter, val position: Int, val title: String, val text: String) {
    /** The pages of the last layout; before one, the whole text is one page. */
    var pages: List<TextPage> = listOf(TextPage(0, text))
        private set
    private var layoutKey: Any? = null

    val pageSize get() = pages.size

    fun getPage(index: Int): TextPage? = pages.getOrNull(index)

    /** Breaks the text into pages of [width] x [height] with [paint]; nothing to do for the same size and typeface. */
    fun layout(width: Int, height: Int, paint: TextPaint) {
        val key = Triple(width, height, paint.typeface)
        if (width <= 0 || height <= 0 || layoutKey == key) return
        layoutKey = key
        pages.forEach { it.recycleRecorders() }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        val result = ArrayList<TextPage>()
        var line = 0
        while (line < layout.lineCount) {
            val top = layout.getLineTop(line)
            var last = line
            while (last + 1 < layout.lineCount && layout.getLineBottom(last + 1) - top <= height) last++
            result += TextPage(result.size, text.substring(layout.getLineStart(line), layout.getLineEnd(last)).trimEnd('\n'))
            line = last + 1
        }
        pages = result.ifEmpty { listOf(TextPage(0, "")) }
    }
}
