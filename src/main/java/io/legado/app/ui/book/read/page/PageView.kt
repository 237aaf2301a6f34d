/*
 * Draws the reader's current page straight from ReadBook's open chapter and position. upContent
 * sets the typeface, lays the chapter out for the padded size, clamps the position into the new
 * page count and redraws. Size changes and font changes both go through it. Touches turn pages
 * through ReadBook, which then calls back for a redraw.
 */
package io.legado.app.ui.book.read.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import io.legado.app.help.config.AppConfig
import io.legado.app.model.ReadBook
import java.io.File

/** The reader's page: the current page of the open chapter; a tap on its right half turns on, on its left half back. */
class PageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * 18 sp is converted to pixels with the display metrics. The color comes from the theme's
     * textColorPrimary; if the attribute does not resolve, or resolves to resource id 0, the paint
     * keeps its default color.
     */
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
        val value = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
            color = context.getColorStateList(value.resourceId.takeIf { it != 0 } ?: return@apply).defaultColor
        }
    }
    /**
     * The page area excludes the padding, matching the translate in onDraw.
     */
    private val pageWidth get() = width - paddingLeft - paddingRight
    private val pageHeight get() = height - paddingTop - paddingBottom

    /** Lays the chapter out for this size and font, keeps the position within its pages, and shows the page. */
    fun upContent() {
        // A readFont that is an existing, loadable file wins. Otherwise systemTypefaces indexes
        // the list: 1 gives SERIF, and 5 falls back to DEFAULT.
        paint.typeface = AppConfig.readFont.takeIf { File(it).isFile }?.let { runCatching { Typeface.createFromFile(it) }.getOrNull() }
            ?: listOf(Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE).getOrElse(AppConfig.systemTypefaces) { Typeface.DEFAULT }
        val chapter = ReadBook.curTextChapter
        chapter?.layout(pageWidth, pageHeight, paint)
        // A layout can shrink the page count, so, for example, position 7 with 5 pages becomes 4.
        // The layout always leaves at least one page, so the range is valid.
        if (chapter != null) ReadBook.durChapterPos = ReadBook.durChapterPos.coerceIn(0, chapter.pageSize - 1)
        // Exposes the visible page's text to accessibility services.
        contentDescription = chapter?.getPage(ReadBook.durChapterPos)?.text
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = upContent()

    override fun onDraw(canvas: Canvas) {
        // With no chapter or no page nothing is drawn.
        val page = ReadBook.curTextChapter?.getPage(ReadBook.durChapterPos) ?: return
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        page.draw(canvas, paint, pageWidth, pageHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Integer half width: on a 1080-pixel view, x above 540 turns forward, and 540 or less
            // turns back.
            if (event.x > width / 2) ReadBook.moveToNextPage() else ReadBook.moveToPrevPage()
            performClick()
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the later
        // ACTION_UP.
        return true
    }

    override fun performClick() = super.performClick()
}
