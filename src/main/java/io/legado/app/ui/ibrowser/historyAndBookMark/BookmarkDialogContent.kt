/*
 * Lays out two full-width text fields, title above url, that write into the shared MutableState
 * holders in place, so any button built with the same holders sees the edits.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BookmarkDialogContent(
    private val title: MutableState<String>,
    private val url: MutableState<String>
) {
    @Composable
    operator fun invoke() {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each keystroke writes straight into title, and the field shows whatever that state
            // holds on recomposition.
            TextField(
                value = title.value,
                onValueChange = { title.value = it },
                modifier = Modifier.fillMaxWidth()
            )
            // A fixed 8dp gap separates the two fields.
            Spacer(modifier = Modifier.height(8.dp))
            // Bound to url the same way the first field is bound to title.
            TextField(
                value = url.value,
                onValueChange = { url.value = it },
                modifier = Modifier.fillMaxWidth()
            )
        }

    }
    }
