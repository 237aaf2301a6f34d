/*
 * Dialog that fills title and URL state from the current web view and hands that state to the
 * shared confirm, dismiss and content pieces.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.legado.app.ui.ibrowser.historyAndBookMark.BookmarkConfirmButton
import io.legado.app.ui.ibrowser.historyAndBookMark.BookmarkDialogContent
import io.legado.app.ui.ibrowser.historyAndBookMark.BookmarkDismissButton
import io.legado.app.ui.ibrowser.webview.WebViewScreen

/** Asks for the title and URL of a new bookmark, filled in from the current page. */
@Composable
fun AddBookmarkDialog(onDismiss: () -> Unit, onConfirm: (String, String) -> Unit) {
    // Null when no web page is open; both fields then start empty.
    val page = WebViewScreen.getCurWebViewInstance()?.webView
    // remember reads the page once, at first composition, so later changes of the page do not
    // reset the fields.
    val title = remember { mutableStateOf(page?.title ?: "") }
    val url = remember { mutableStateOf(page?.url ?: "") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { BookmarkConfirmButton(onConfirm, title, url)() },
        dismissButton = { BookmarkDismissButton(onDismiss)() },
        text = { BookmarkDialogContent(title, url)() }
    )
}
