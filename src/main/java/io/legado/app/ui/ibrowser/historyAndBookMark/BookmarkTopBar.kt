/*
 * Shows a 24dp-tall top app bar whose title holds the close-button content. That content is driven
 * by the showCloseButtons flag, which the bookmark list also reads.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookmarkTopBar(showCloseButtons: MutableState<Boolean>) {
    TopAppBar(
        modifier = Modifier.height(24.dp),
        title = {
            BookmarkCloseButtonContent(showCloseButtons)()
        })
}
