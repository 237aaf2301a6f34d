// Stand-in: the WebView features of WebSettingsCompat, which Robolectric's WebView (no WebView APK) lacks.
package stubs

import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Keeps what the app asks of the page's dark mode, as a WebView that supports it would. */
@Implements(WebSettingsCompat::class)
object ShadowWebSettingsCompat {
    val darkening = HashMap<WebSettings, Boolean>()

    @JvmStatic
    @Implementation
    fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {
        darkening[settings] = allow
    }
}
