/*
 * Records drawing into a pooled Picture, replays it onto any canvas, and returns it to picturePool
 * on recycle.
 */
package app.ui.recorder

import android.graphics.Canvas
import android.graphics.Picture
import io.legado.app.lib.permission.ObjectPool
import pool.PoolFactory

/**
 * Draws into a pooled Picture. Width and height read -1 until beginRecording has acquired one.
 */
class RecordedPicture : CanvasRecorder() {

    companion object {
        @JvmField
        val picturePool = ObjectPool(PoolFactory(),23)
    }

    @JvmField
    var picture: Picture? = null

    override fun getHeight(): Int {
        return picture?.height ?: -1
    }

    override fun getWidth(): Int {
        return picture?.width ?: -1
    }

    /**
     * The Picture is kept across recordings, so each beginRecording reuses the same one until
     * recycle releases it.
     */
    override fun beginRecording(width: Int, height: Int): Canvas {
        if (picture == null) {
            picture = picturePool.acquire() as Picture
        }
        return picture!!.beginRecording(width, height)
    }

    override fun endRecording() {
        // Must follow beginRecording; with no picture acquired this throws.
        picture!!.endRecording()
        needsRecording = false
    }


    /**
     * needsRecording is set before the null check, so even a recorder that never recorded is
     * marked as needing a recording.
     */
    override fun recycle() {
        needsRecording = true
        picture ?: return
        picturePool.release(picture!!)
        picture = null
    }

    /**
     * Draws nothing until a Picture is held; after recycle, the recorder stays blank until it is
     * recorded again.
     */
    override fun drawRecording(canvas: Canvas) {
        picture ?: return
        canvas.drawPicture(picture!!)
    }
}
