/*
 * Builds the (title, url) confirm callback for the bookmark dialog; if either value is empty,
 * nothing is saved and the dialog stays open.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun bookmarkConfirmHandler(
    scope : CoroutineScope,
    showBookmarkDialog : MutableState<Boolean>
): (String, String) -> Unit = { title, url ->
    if (title.isNotEmpty() && url.isNotEmpty()) {
        scope.launch {
            addBookmark(url, title)
        }
        // This runs without waiting for the launched save, so the dialog closes at once.
        showBookmarkDialog.value = false
    }
}
