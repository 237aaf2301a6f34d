/*
 * Claims strings that begin with "<svg" and pairs each with an SvgCacheKey and an SvgDataFetcher
 * over the same text; width, height and options are ignored.
 */
package app.glide.svg

import java.io.InputStream
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader

class SvgModelLoader : ModelLoader<String, InputStream> {

    override fun buildLoadData(
        model: String, width: Int, height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(
            SvgCacheKey(model),
            SvgDataFetcher(model)
        )
    }

    override fun handles(model: String): Boolean {
        // Text with leading whitespace or an XML prolog is not handled here.
        return model.startsWith("<svg")
    }
}
