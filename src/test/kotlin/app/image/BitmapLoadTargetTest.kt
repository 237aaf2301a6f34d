/*
 * Shows VerificationCodeDialog a PNG written to the cache directory. It checks that the image
 * reaches TextChapterLoader.bitmapCache under its file URL with its size and colour intact, and
 * that the dialog's ImageView holds that same cached bitmap.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.legado.app.model.TextChapterLoader
import io.legado.app.ui.association.VerificationCodeDialog
import io.legado.app.untilMainLooperGives
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Real decoding: under the legacy graphics every stream decodes to a 100x100 bitmap. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4::class)
class BitmapLoadTargetTest {
    @Test
    fun theVerificationCodeImageIsShownAndKeptByItsUrl() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "code.png")
        // A 30x20 solid blue image gives a distinct width, height and pixel to check, and PNG is
        // lossless, so pixel (5, 5) stays exactly Color.BLUE.
        file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = file.toURI().toString()
        val dialog = VerificationCodeDialog().apply { arguments = bundleOf("imageUrl" to url) }
        dialog.show(activity.supportFragmentManager, "code")
        // The load finishes off the test thread, so untilMainLooperGives keeps running the main
        // looper until the cache holds an entry for the url, and fails after its attempts run out.
        val cached = untilMainLooperGives { TextChapterLoader.bitmapCache.get(url) }
        assertEquals(Triple(30, 20, Color.BLUE), Triple(cached.width, cached.height, cached.getPixel(5, 5)))
        val shown = (dialog.binding.imageView.drawable as BitmapDrawable).bitmap
        // The dialog and the cache share one mutable copy, not the loader's bitmap.
        assertSame(cached, shown)
        assertTrue(shown.isMutable)
    }
}
