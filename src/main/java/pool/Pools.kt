package pool

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.RenderNode
import androidx.core.util.Pools
import java.util.concurrent.ConcurrentLinkedQueue

/** The bitmaps of the page recorders: new ones, and the ones to recycle off the main thread. */
object BitmapPool {
    @JvmField
    val recycleQueue: MutableCollection<Bitmap> = ConcurrentLinkedQueue()

    @JvmStatic
    fun obtain(width: Int, height: Int): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
}

/** Canvases to draw into bitmaps, kept for reuse. */
class CanvasRecycler {
    @JvmField
    val canvases = Pools.SynchronizedPool<Canvas>(4)
}

/** Makes what a recorder records into: a RenderNode for [kind] 64, else a Picture. */
class PoolFactory(private val kind: Int = 0) : () -> Any {
    override fun invoke(): Any = if (kind == 64) RenderNode("page") else Picture()
}
