package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.Composable

//! 混杂历史记录-空占位内容
internal val MergeHistoryPlaceholderLambda = @Composable {
}
