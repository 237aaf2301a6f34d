/*
 * Records into a pooled Picture and copies it into a pooled RenderNode. Hardware-accelerated
 * canvases draw the node, while software canvases replay the Picture. beginRecording acquires both
 * and sizes the node, endRecording closes the Picture and replays it into the node, and recycle
 * returns both to their pools. Width and height come from the node and read -1 until one is
 * acquired.
 */
package app.ui.recorder

import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.RenderNode
import io.legado.app.lib.permission.ObjectPool
import pool.PoolFactory

class HybridPicture : CanvasRecorder() {

    @JvmField
    var node: RenderNode? = null
    @JvmField
    var picture: Picture? = null

    companion object {
        @JvmField
        val pictureRecyclerPool = ObjectPool(PoolFactory(),23)
        @JvmField
        val nodeRecyclerPool = ObjectPool(PoolFactory(64),23)
    }

    fun recordIntoNode() {
        val canvas = node!!.beginRecording()
        canvas.drawPicture(picture!!)
        node!!.endRecording()
    }

    override fun getHeight(): Int {
        return node?.height ?: -1
    }

    override fun getWidth(): Int {
        return node?.width ?: -1
    }

    override fun beginRecording(width: Int, height: Int): Canvas {
        if (node == null) {
            node = nodeRecyclerPool.acquire() as RenderNode
        }
        if (picture == null) {
            picture = pictureRecyclerPool.acquire() as Picture
        }
        // apply the recording size to the render node
        node!!.setPosition(0, 0, width, height)
        return picture!!.beginRecording(width, height)
    }

    override fun endRecording() {
        picture!!.endRecording()
        recordIntoNode()
        needsRecording = false
    }

    override fun recycle() {
        needsRecording = true
        // Returns early unless both are held, so when only one was acquired, neither is released
        // and both stay with this object.
        if (node == null || picture == null) {
            return
        }
        nodeRecyclerPool.release(node!!)
        node = null
        pictureRecyclerPool.release(picture!!)
        picture = null
    }

    override fun drawRecording(canvas: Canvas) {
        if (node == null || picture == null) {
            return
        }
        if (canvas.isHardwareAccelerated) {
            // A node that has lost its display list is re-recorded from the Picture before it is
            // drawn.
            if (!node!!.hasDisplayList()) {
                recordIntoNode()
            }
            canvas.drawRenderNode(node!!)
        } else {
            canvas.drawPicture(picture!!)
        }
    }
}
