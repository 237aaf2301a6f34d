/*
 * Emits one tab per title and marks as selected the tab whose index equals the shared selected-tab
 * state. A click writes that tab's index back into the state, which recomposes the tabs with the
 * new selection.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.ThemeUtils

@Composable
fun MergeTabsContent(tabs: List<String>, context: Context, selectedTab: MutableState<Int>) {
    tabs.forEachIndexed { index, title ->
        Tab(
            selected = selectedTab.value == index,
            onClick = { selectedTab.value = index },
            modifier = Modifier.background(color = Color(ThemeUtils.getBackgroundColor(context))),
            text = {
                Text(
                    text = title,
                    color = Color(ThemeUtils.getTextColor(context))
                )
            }
        )
    }
}
