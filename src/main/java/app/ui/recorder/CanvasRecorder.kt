package app.ui.recorder

import android.graphics.Canvas

/**
 * Keeps what was drawn once and draws it again as often as needed: [beginRecording] begins a
 * recording of the given size, [endRecording] ends it, [drawRecording] draws it into a canvas and
 * [recycle] lets its memory go.
 */
abstract class CanvasRecorder {
    /** Nothing is recorded yet, or the recording was let go: it is to be recorded again. */
    @JvmField
    var needsRecording = true

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    abstract fun beginRecording(width: Int, height: Int): Canvas

    abstract fun endRecording()

    abstract fun recycle()

    abstract fun drawRecording(canvas: Canvas)

    /** Records [block] at [width] x [height] when the recording is missing or of another size, then draws it. */
    inline fun draw(canvas: Canvas, width: Int, height: Int, block: (Canvas) -> Unit) {
        if (needsRecording || getWidth() != width || getHeight() != height) {
            block(beginRecording(width, height))
            endRecording()
        }
        drawRecording(canvas)
    }
}
