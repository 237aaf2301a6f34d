/*
 * Tab screen joining bookmarks and history. A lifecycle observer keeps a foreground flag, and that
 * flag, together with the dark-theme check, drives the status bar style. The remembered tab index
 * and the tab titles go to the content.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/** The bookmarks (tab 0) and the history (tab 1); the route's -1, no index given, opens the first. */
@Composable
fun MergeHistoryAndBookmark(pageIndex: Int, targetNav: (String) -> Unit) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val isForeground = remember { mutableStateOf(true) }
    DisposableEffect(owner, effect = ForegroundObserverEffect(owner, isForeground))
    StatusBarStyleEffect(context, rememberSystemUiController(), !isSystemInDarkTheme(), isForeground)
    // coerceIn clamps the index: -1 becomes 0 and 5 becomes 1.
    val selectedTab = remember { mutableStateOf(pageIndex.coerceIn(0, 1)) }
    val tabs = listOf("书签", "历史记录")
    // remember has no keys, so the content object is built once and keeps the first targetNav and
    // context it was given.
    Scaffold { padding -> remember { MergeHistoryAndBookmarkContent(targetNav, selectedTab, tabs, context) }(padding) }
}
