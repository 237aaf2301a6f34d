/*
 * Draws a 20dp-high header strip for the bookmark list, with a centred "书签" title and an icon
 * button beside it. Clicking the button runs a ToggleCloseButtonsLambda built over the
 * showCloseButtons state, which the caller owns and passes in. Because that state is passed in,
 * whatever else reads it recomposes when the button changes it.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The MutableState comes from outside rather than being created here, so the flag outlives this
 * header and is shared with the caller's other composables.
 */
class BookmarkCloseButtonContent(val showCloseButtons:MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f gives the title all the row width the button leaves over, so the text
                // centres in that space and the button sits at the end.
                Text(
                    text = "书签",
                    modifier = Modifier.weight(1f),
                    style = TextStyle(fontSize = 14.sp),
                    textAlign = TextAlign.Center
                )
                IconButton(
                    onClick = remember { ToggleCloseButtonsLambda(showCloseButtons) },
                    content=HistorySheetComposables.editIcon
                )
            }
        }
    }
}
