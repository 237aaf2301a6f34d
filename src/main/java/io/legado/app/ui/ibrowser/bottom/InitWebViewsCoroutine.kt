package io.legado.app.ui.ibrowser.bottom

import io.legado.app.ui.ibrowser.global.BrowserState

/**
 * Only asks BrowserState to hide the sheet; nothing else runs.
 */
suspend fun InitWebViewsCoroutine() {
    BrowserState.hideSheet()
}
