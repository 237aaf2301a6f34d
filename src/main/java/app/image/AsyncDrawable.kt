package app.image

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A drawable in a text whose image arrives later (setImage); it takes the image's bounds. */
class AsyncDrawable : Drawable() {
    var currentDrawable: Drawable? = null

    fun setImage(image: Drawable) {
        currentDrawable?.callback = null
        currentDrawable = image
        image.callback = callback
        bounds = image.bounds
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        currentDrawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
