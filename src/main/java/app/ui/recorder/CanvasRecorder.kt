package app.ui.recorder

import android.graphics.Canvas

/**
 * Keeps what was drawn once and draws it again as often as needed: [i0] begins a recording of the
 * given size, [p0] ends it, [v0] draws it into a canvas and [recycle] lets its memory go.
 */
abstract class CanvasRecorder {
    /** Nothing is recorded yet, or the recording was let go: it is to be recorded again. */
    @JvmField
    var a = true

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    abstract fun i0(width: Int, height: Int): Canvas

    abstract fun p0()

    abstract fun recycle()

    abstract fun v0(canvas: Canvas)

    /** Records [block] at [width] x [height] when the recording is missing or of another size, then draws it. */
    inline fun draw(canvas: Canvas, width: Int, height: Int, block: (Canvas) -> Unit) {
        if (a || getWidth() != width || getHeight() != height) {
            block(i0(width, height))
            p0()
        }
        v0(canvas)
    }
}
