/*
 * Shows every saved bookmark as a clickable card inside a scaffold whose top bar and body share
 * one close-button flag. The screen collects the view model's bookmark flow as state, takes a
 * snapshot of the list and hands it to the body. Each card passes its own bookmark to the caller's
 * click handler.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.legado.app.data.entities.BrowserBookmark

//!书签 Card 项
@Composable
fun BookmarkItem(
    bookmark: BrowserBookmark,
    onClick: (BrowserBookmark) -> Unit,
    showCloseButton: Boolean,
) {

    //! 书签项（纯文本样式）
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(onClick = BookmarkClickAction(onClick = onClick, bookmark)),
        content = { with(BookmarkItemContent(bookmark, showCloseButton)) { invoke() } }
    )
}

//! 全局书签视图入口
@Composable
fun BrowserBookmarkScreen(
    onBrowserBookmarkItemClick: (BrowserBookmark) -> Unit
) {
    // Scoped to the nearest view model store owner, so the same instance and its bookmark state
    // survive recomposition.
    val bookmarkViewModel = viewModel<BrowserBookmarkViewModel>()

    // 动态观察书签变化
    val bookmarks by bookmarkViewModel.bookmarkState.collectAsState()
    // Keyed on the collected list, so each new emission rebuilds the derived state and the body
    // receives a fresh copy.
    val shownBookmarks = remember(bookmarks) {
        derivedStateOf {
            // 获取当前书签列表的副本
            val bookmarksList = bookmarkViewModel.bookmarkState.value.toList()

            bookmarksList
        }
    }

    // One close-buttons flag is shared by the top bar, which toggles it, and the content, which
    // shows the buttons.
    val showCloseButtons = remember {
        // Starts as false, so cards appear without close buttons until the top bar flips the flag.
        mutableStateOf(false)
    }

    // 使用脚手架维护关闭按钮状态
    Scaffold(
        topBar = { BookmarkTopBar(showCloseButtons) },
        content = {
            BookmarkScreenContent(
                it, shownBookmarks, onBrowserBookmarkItemClick, showCloseButtons
            )
        }
    )
}
