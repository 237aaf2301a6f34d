package app.glide.svg

import java.io.InputStream
import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader

class SvgModelLoaderFactory(@JvmField val kind: Int) : ModelLoaderFactory<String, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        // kind 0 gives the SVG string loader. Any other value delegates to the
        // Uri-to-InputStream loader (a path or a URL).
        return when (kind) {
            0 -> SvgModelLoader()
            else -> StringLoader(multiFactory.build(Uri::class.java, InputStream::class.java))
        }
    }

    override fun teardown() {
        // nothing to release
    }
}
