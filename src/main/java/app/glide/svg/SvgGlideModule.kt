package app.glide.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream
import transcode.DrawableTranscoder

/**
 * Registers SVG support: two transcoders from parsed SVG, a model loader for raw SVG strings, and a
 * stream decoder. Glide finds it through its meta-data in the manifest.
 */
class SvgGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // the defaults
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val bitmaps = SvgBitmapTranscoder(glide.bitmapPool)
        registry.register(SVG::class.java, Drawable::class.java, DrawableTranscoder(context, bitmaps))
        registry.register(SVG::class.java, Bitmap::class.java, bitmaps)
        val factory = SvgModelLoaderFactory(0)
        // register the SVG loader factory ahead of Glide's own String loaders
        registry.prepend(String::class.java, InputStream::class.java, factory)
        // Decodes an InputStream into SVG and is appended to the "legacy_append" bucket.
        registry.append(
            "legacy_append",
            InputStream::class.java,
            SVG::class.java,
            SvgDecoder()
        )
    }
}
