/*
 * Puts a tab's WebView into Compose, filling the available space; WebViewFactory builds the view
 * from the tab's URL, index and explore callback.
 */
package io.legado.app.ui.ibrowser.webview

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.jvm.internal.Ref

/** The page of a tab: the pooled WebView that [WebViewFactory] reuses or creates for [finalUrl]. */
@Composable
fun WebViewBodyContent(finalUrl: String, index: Int, context: Context, onNavigateToExplore: (String) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The factory runs only when this view is first created, so a later finalUrl does not
        // reach an existing view.
        AndroidView(
            factory = { ctx -> WebViewFactory(ctx, Ref.ObjectRef<String>().also { it.element = finalUrl }, index, this, context, onNavigateToExplore) },
            update = NoOpWebViewUpdate
        )
    }
}
