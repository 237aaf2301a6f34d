package app.glide.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.b
import com.bumptech.glide.j
import com.bumptech.glide.load.resource.bitmap.a0_2
import com.caverock.androidsvg.j2
import com.google.android.gms.measurement.internal.y_2
import java.io.InputStream
import module.RegistryModule
import transcode.DrawableTranscoder

/**
 * Registers SVG support: two transcoders from parsed j2, a model loader for raw SVG strings, and a
 * stream decoder.
 */
class SvgGlideModule : RegistryModule() {
    override fun registerComponents(context: Context, glide: b, registry: j) {
        registry.h(j2::class.java, Drawable::class.java, DrawableTranscoder(context, 10))
        registry.h(j2::class.java, Bitmap::class.java, y_2(10))
        val factory = SvgModelLoaderFactory(0)
        // register the SVG loader factory and reset the loader cache
        val loaderRegistry = registry.a
        // Both collections are changed under the loader registry's own lock. Clearing the cache
        // drops any loaders that were built before this factory was added.
        synchronized(loaderRegistry) {
            loaderRegistry.factories.add(factory)
            loaderRegistry.cache.entries.clear()
        }
        // Decodes an InputStream into j2 and is appended to the "legacy_append" bucket.
        registry.d(
            "legacy_append",
            InputStream::class.java,
            j2::class.java,
            a0_2(1)
        )
    }
}
