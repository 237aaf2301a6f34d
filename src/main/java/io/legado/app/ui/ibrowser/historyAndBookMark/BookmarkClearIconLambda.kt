/*
 * Supplies a small outlined close icon as a composable lambda, so a button can pass it straight in
 * as its content slot.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

//! 书签清除按钮图标
internal val BookmarkClearIconLambda = @Composable {
    // Sized to 16 dp, which is smaller than the 24 dp that Material icons use by default.
    Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = "clear all",
        modifier = Modifier.size(16.dp),
    )
}
