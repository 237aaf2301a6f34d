package app.glide.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/** Draws an SVG into a bitmap of the document's own size (its width and height, else its view box), recycled by Glide's [bitmapPool]. */
class SvgBitmapTranscoder(private val bitmapPool: BitmapPool) : ResourceTranscoder<SVG, Bitmap> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Bitmap> {
        val svg = toTranscode.get()
        val box = svg.documentViewBox
        val width = svg.documentWidth.takeIf { it > 0 } ?: box?.width() ?: 1f
        val height = svg.documentHeight.takeIf { it > 0 } ?: box?.height() ?: 1f
        val bitmap = Bitmap.createBitmap(width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        svg.renderToCanvas(Canvas(bitmap))
        return BitmapResource(bitmap, bitmapPool)
    }
}
