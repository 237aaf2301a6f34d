package io.legado.app.ui.ibrowser.bottom

import io.legado.app.ui.ibrowser.global.BrowserState

/**
 * Only asks BrowserState to show its dialog; nothing else runs.
 */
suspend fun InitWebViewsCoroutine() {
    BrowserState.showDialog()
}
