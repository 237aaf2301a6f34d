package app.glide.svg

import java.io.InputStream
import load.LoadOptions
import loader.DataLoader
import loader.LoadRequest

class SvgModelLoader : DataLoader<String, InputStream?> {

    override fun load(
        model: String, width: Int, height: Int,
        options: LoadOptions
    ): LoadRequest<InputStream?> {
        return LoadRequest(
            SvgCacheKey(model),
            SvgDataFetcher(model)
        )
    }

    override fun accepts(model: String): Boolean {
        // Matches only text that begins exactly with "<svg". Leading whitespace or an XML prolog
        // is not accepted.
        return model.startsWith("<svg")
    }
}
