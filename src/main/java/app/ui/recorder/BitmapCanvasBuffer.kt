/*
 * Records drawing into an off-screen bitmap and replays it by drawing that bitmap. beginRecording
 * sizes or replaces the bitmap and lends out a pooled Canvas bound to it. endRecording must
 * follow, since it returns the Canvas to canvasPool. recycle queues the bitmap on
 * BitmapPool.recycleQueue and schedules a PoolTask(4) on TaskExecutor.
 */
package app.ui.recorder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import io.legado.app.help.TaskExecutor
import io.legado.app.lib.permission.PoolTask
import pool.BitmapPool
import pool.CanvasRecycler

class BitmapCanvasBuffer : CanvasRecorder() {

    companion object {
        @JvmField
        val canvasPool = CanvasRecycler()
    }

    @JvmField
    var bitmap: Bitmap? = null
    @JvmField
    var canvas: Canvas? = null

    override fun getHeight(): Int {
        return bitmap?.height ?: -1
    }

    override fun getWidth(): Int {
        return bitmap?.width ?: -1
    }

    /**
     * A zero or negative width or height skips sizing: an existing bitmap keeps its old size, and
     * a missing one stays null, leaving the canvas with no bitmap.
     */
    override fun beginRecording(width: Int, height: Int): Canvas {
        if (width > 0 && height > 0) {
            if (bitmap == null) {
                bitmap = BitmapPool.obtain(width, height)
            }
            if (bitmap!!.width != width || bitmap!!.height != height) {
                // The bitmap is reused in place when its allocation holds 4 bytes per pixel at the
                // new size; a 100x50 request needs 20000 bytes. A smaller allocation is queued for
                // recycling and replaced.
                if (bitmap!!.allocationByteCount < width * height * 4) {
                    BitmapPool.recycleQueue.add(bitmap!!)
                    TaskExecutor.executor().execute(PoolTask(4))
                    bitmap = BitmapPool.obtain(width, height)
                } else {
                    bitmap!!.reconfigure(width, height, Bitmap.Config.ARGB_8888)
                }
            }
        }
        bitmap?.eraseColor(Color.TRANSPARENT)
        canvas = canvasPool.canvases.acquire()?:Canvas()
        canvas!!.setBitmap(bitmap)
        return canvas!!
    }

    override fun endRecording() {
        bitmap?.prepareToDraw()
        needsRecording = false
        canvas!!.setBitmap(null)
        // Unbinding the bitmap and restoring to the first save level leaves the Canvas clean for
        // its next borrower.
        canvas!!.restoreToCount(1)
        canvasPool.canvases.release(canvas!!)
        canvas = null
    }

    override fun recycle() {
        needsRecording = true
        bitmap ?: return
        BitmapPool.recycleQueue.add(bitmap!!)
        TaskExecutor.executor().execute(PoolTask(4))
        bitmap = null
    }

    override fun drawRecording(canvas: Canvas) {
        bitmap ?: return
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
    }
}
