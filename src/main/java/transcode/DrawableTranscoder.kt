/*
 * Turns a decoded SVG into a Glide drawable resource. The bitmap transcoder renders it with the
 * same options, and the bitmap is wrapped in a BitmapDrawable that uses the context's resources
 * for its density.
 */
package transcode

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.glide.svg.SvgBitmapTranscoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/** An SVG as a drawable: its bitmap, drawn by [bitmaps], in the context's resources. */
class DrawableTranscoder(private val context: Context, private val bitmaps: SvgBitmapTranscoder) : ResourceTranscoder<SVG, Drawable> {
    /**
     * get() takes the bitmap out of its resource before it is wrapped again.
     */
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Drawable> =
        SimpleResource(BitmapDrawable(context.resources, bitmaps.transcode(toTranscode, options).get()))
}
