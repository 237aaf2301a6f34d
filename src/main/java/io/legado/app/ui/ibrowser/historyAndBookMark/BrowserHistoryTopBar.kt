/*
 * Top app bar for the history screen whose title slot shows HistoryTitleBarContent, driven by the
 * given BrowserHistoryViewModel.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BrowserHistoryTopBar(
    private val browserHistoryViewModel: BrowserHistoryViewModel
) {

    /**
     * TopAppBar is marked experimental in Material3, so the opt-in is required.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { HistoryTitleBarContent(browserHistoryViewModel) },
            modifier = Modifier.height(24.dp)
        )
    }
    }
