package io.legado.app.ui.ibrowser

/**
 * Does nothing when there is no current WebView. The theme then applies only on a later call.
 */
suspend fun WebViewDarkModeEffect(isNightTheme: Boolean) {
    io.legado.app.ui.ibrowser.webview.WebViewScreen.getCurWebViewInstance()?.webView?.settings?.let { settings ->
        if (isNightTheme) {
            // Algorithmic darkening is tried first and force dark is the fallback. With neither
            // supported, the page keeps its own colours.
            if (androidx.webkit.WebViewFeature.isFeatureSupported(androidx.webkit.WebViewFeature.ALGORITHMIC_DARKENING)) {
                androidx.webkit.WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
            } else if (androidx.webkit.WebViewFeature.isFeatureSupported(androidx.webkit.WebViewFeature.FORCE_DARK)) {
                androidx.webkit.WebSettingsCompat.setForceDark(
                    settings,
                    androidx.webkit.WebSettingsCompat.FORCE_DARK_ON
                )
            }
        } else {
            // Turns off the same setting the night branch would choose.
            if (androidx.webkit.WebViewFeature.isFeatureSupported(androidx.webkit.WebViewFeature.ALGORITHMIC_DARKENING)) {
                androidx.webkit.WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
            } else if (androidx.webkit.WebViewFeature.isFeatureSupported(androidx.webkit.WebViewFeature.FORCE_DARK)) {
                androidx.webkit.WebSettingsCompat.setForceDark(
                    settings,
                    androidx.webkit.WebSettingsCompat.FORCE_DARK_OFF
                )
            }
        }
    }
}
