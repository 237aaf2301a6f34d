package io.legado.app.ui.book.read.page.entities

import android.graphics.Canvas
import android.os.Build
import android.text.StaticLayout
import android.text.TextPaint
import app.ui.recorder.CanvasRecorder
import app.ui.recorder.HybridPicture
import app.ui.recorder.RecordedPicture

/** A page of a chapter: drawn once into its recorder, then from it until the recorder is let go. */
class TextPage(val index: Int, val text: String) {
    /** A RenderNode replays faster where there is one (API 29); a Picture before. */
    val canvasRecorder: CanvasRecorder = if (Build.VERSION.SDK_INT >= 29) HybridPicture() else RecordedPicture()

    fun draw(canvas: Canvas, paint: TextPaint, width: Int, height: Int) = canvasRecorder.draw(canvas, width, height) {
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build().draw(it)
    }

    fun recycleRecorders() = canvasRecorder.recycle()
}
