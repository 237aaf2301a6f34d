package app.glide.svg

import java.io.InputStream
import loader.DataLoader
import loader.DataLoaderFactory
import loader.DelegatingLoader
import loader.MultiLoaderFactory
import loader.SourceModel

class SvgModelLoaderFactory(@JvmField val kind: Int) : DataLoaderFactory {
    override fun create(multiFactory: MultiLoaderFactory): DataLoader<*, *> {
        // kind 0 gives the SVG string loader. Any other value delegates to the
        // SourceModel-to-InputStream loader.
        return when (kind) {
            0 -> SvgModelLoader()
            else -> DelegatingLoader(multiFactory.build(SourceModel::class.java, InputStream::class.java), 1)
        }
    }
}
