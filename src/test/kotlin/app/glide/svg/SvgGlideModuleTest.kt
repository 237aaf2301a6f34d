package app.glide.svg

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Real decoding and drawing: under the legacy graphics every stream decodes to a 100x100 bitmap. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4::class)
class SvgGlideModuleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="120" height="80"><rect width="120" height="80" fill="#ff0000"/></svg>"""

    private fun FutureTarget<Bitmap>.await(): Bitmap {
        while (!isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return get()
    }

    @Test
    fun glideLoadsAnSvgFileAndSvgMarkupIntoABitmapOfItsSize() {
        val file = File(app.cacheDir, "flag.svg").apply { writeText(svg) }
        for (model in listOf<Any>(svg, file)) {
            // asBitmap() would ask for a decoder straight to Bitmap; this takes the SVG and its transcoder.
            val bitmap = Glide.with(app).`as`(Bitmap::class.java).load(model).submit().await()
            assertEquals(120 to 80, bitmap.width to bitmap.height)
            assertEquals(Color.RED, bitmap.getPixel(60, 40))
        }
    }
}
