package io.legado.app.ui.rss.read

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

/** A web view that goes on as a visible one (media, timers) while its window is hidden. */
class VisibleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(View.VISIBLE)
    }
}
