/*
 * Draws the title row of the history panel: a centered heading and a button that clears the
 * history. On click, the button starts the clear coroutine in the view model's scope and then
 * calls BrowserState.onHistoryCleared at once. Because launch does not wait, that call can run
 * before the clear has finished.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import io.legado.app.ui.ibrowser.global.BrowserState
import kotlinx.coroutines.launch

//! 历史视图层  标题栏内容 composable
@Composable
fun HistoryTitleBarContent(
    viewModel: BrowserHistoryViewModel,
) {
    // A fixed 20 dp strip that centers its child row inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 gives the title all the width the icon button leaves, so the centered text
            // sits in the space beside the button.
            Text(
                text = "浏览历史",
                modifier = Modifier
                    .weight(1f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 14.sp,
                )
            )
            // 执行清除历史记录
            IconButton(
                onClick = {
                    viewModel.viewModelScope.launch { ClearHistoryCoroutine(viewModel)() }
                    BrowserState.onHistoryCleared()
                },
                content = HistoryClearIconLambda,
            )
        }
    }
}
