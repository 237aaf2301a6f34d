/*
 * Lays out the merged bookmark and history page. It is a Column, padded by the given insets, with
 * a TabRow on top whose tabs are drawn by MergeTabsContent and the screen for the selected index
 * below it. Both screens get adapter lambdas that wrap the single String callback. Reading
 * selectedTab.value here subscribes this composable, so any write to that caller-owned state
 * switches the screen shown.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class MergeHistoryAndBookmarkContent(private val onItemClick: (String) -> Unit,
                                     private val selectedTab: MutableState<Int>,
    private val tabs: List<String>,
                                     private val context: Context
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TabRow(
                selectedTabIndex = selectedTab.value,
                tabs = { MergeTabsContent(tabs, context, selectedTab) },
            )
            // Only indexes 0 and 1 are handled; any other value leaves the area under the tabs
            // empty.
            when (selectedTab.value) {
                0 -> {
                    // Keyed on onItemClick, so the adapter is rebuilt only when the caller passes
                    // a different callback.
                    BrowserBookmarkScreen(remember(onItemClick) { BookmarkUrlClickLambda(onItemClick) })
                }

                1 -> {
                    BrowserHistoryScreen(remember(onItemClick) { HistoryUrlClickLambda(onItemClick) })
                }
            }
        }
    }
}
