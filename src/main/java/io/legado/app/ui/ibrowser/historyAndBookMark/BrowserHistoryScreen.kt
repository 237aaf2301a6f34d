/*
 * Shows the browser history tab. BrowserHistoryScreen gets the BrowserHistoryViewModel, collects
 * its historyState flow and derives sticky-header state through HistoryStateDerivation. A Scaffold
 * puts BrowserHistoryTopBar on top and passes the derived state, the click callback and the inner
 * padding to BrowserHistoryContent. DateHeader and HistoryItem are row composables: a
 * primary-coloured date label, and a full-width clickable card that hands its BrowserHistory to
 * the callback.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.data.entities.BrowserHistory

@Composable
fun BrowserHistoryScreen(onHistoryItemClick: (BrowserHistory) -> Unit) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions keep the same model and its history state.
    val model = viewModel<BrowserHistoryViewModel>()
    val historyList = model.historyState.collectAsState()

    // Keying remember on the collected list value drops and recreates the derived state each time
    // a new history value arrives.
    val stickyHeaderState = remember(historyList.value) {
        derivedStateOf(HistoryStateDerivation(model))
    }

    Scaffold(
        topBar = { BrowserHistoryTopBar(model)() },
        content = {padding->BrowserHistoryContent(stickyHeaderState, onHistoryItemClick, padding)},
    )


}

@Composable
fun DateHeader(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp), // 垂直边距
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.primary, // 主色调
            fontSize = 12.sp, // 固定字体大小
            style = MaterialTheme.typography.bodyMedium, // 使用 bodyMedium 样式
        )
    }
}

@Composable
fun HistoryItem(history: BrowserHistory, onClick: (BrowserHistory) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(onClick = HistoryClickLambda(onClick =  onClick, history = history))
    ) { with(HistoryItemContent(history)) { invoke() } }
}
