/*
 * Turns the current list of WebView instances into lazy list rows. Each row reads its instance by
 * position to get the favicon, the title and the globalId. The row's position and the nav
 * controller go to the title's click handler, and the position, globalId and nav controller go to
 * the close button's handler.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.webview.WebViewInstance

// One row per open page: favicon, a title that opens the page and a close button.
class PageListContentLambda(
    private val webViewInstances: State<List<WebViewInstance>>,
    private val navController: NavHostController
) : (LazyListScope) -> Unit {
    /**
     * Called with the LazyColumn's scope, so the rows are added as lazy items. Only rows that are
     * on screen get composed.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The item count comes from the list size when this runs. The item index `it` runs from 0
        // to size minus 1, and each row looks up its instance by that index.
        lazyColumn.items(webViewInstances.value.size) {
            val globalId = webViewInstances.value[it].globalId
            // The favicon is nullable, as the check below shows. When it is null, no image is
            // drawn and the title starts at the row's left edge.
            val favi = webViewInstances.value[it].webView.favicon
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                if (favi != null) {
                    Image(
                        bitmap = favi.asImageBitmap(),
                        contentDescription = "Web Icon",
                        modifier = Modifier
                            .size(21.dp)
                            .padding(end = 8.dp)
                    )
                }
                // weight(1f) gives the title all the width left over, which keeps the close button
                // at the row's end. maxLines = 1 stops long titles from making the row taller. A
                // null title shows as empty text.
                Text(
                    text = webViewInstances.value[it].webView.title ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = WebViewNavClick(navController, it)),
                    maxLines = 1,
                )
                // The close handler gets both the stable globalId and the current list position
                // `it`.
                IconButton(
                    onClick = CloseTabClick(globalId, it, navController),
                    content = BottomBarComposables.closeIcon
                )
            }
        }
    }
}
