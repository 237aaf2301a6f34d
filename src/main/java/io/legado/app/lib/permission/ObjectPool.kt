package io.legado.app.lib.permission

import android.graphics.Bitmap
import pool.BitmapPool

/** Keeps up to [maxSize] released objects for reuse; [factory] makes one when none is kept. */
class ObjectPool(private val factory: () -> Any, private val maxSize: Int) {
    private val kept = ArrayDeque<Any>()

    @Synchronized
    fun acquire(): Any = kept.removeLastOrNull() ?: factory()

    @Synchronized
    fun release(item: Any) {
        if (kept.size < maxSize) kept.addLast(item)
    }
}

/** Work for the background executor: [kind] 4 recycles the bitmaps queued in BitmapPool. */
class PoolTask(private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 4) return
        val iterator = BitmapPool.recycleQueue.iterator()
        while (iterator.hasNext()) {
            val bitmap: Bitmap = iterator.next()
            iterator.remove()
            bitmap.recycle()
        }
    }
}
