/*
 * Matches the current WebView's rendering to the app's night theme. It prefers algorithmic
 * darkening and falls back to force dark only where just that feature is supported.
 */
package io.legado.app.ui.ibrowser

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import io.legado.app.ui.ibrowser.webview.WebViewScreen

suspend fun WebViewDarkModeEffect(isNightTheme: Boolean) {
    // Does nothing when there is no current WebView instance or it has no web view.
    WebViewScreen.getCurWebViewInstance()?.webView?.settings?.let { settings ->
        if (isNightTheme) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(
                    settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
            }
        } else {
            // If the WebView supports neither feature, its settings stay unchanged in either
            // theme.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(
                    settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )
            }
        }
    }
}
