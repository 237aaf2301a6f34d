/*
 * Wraps the app's edit drawable, with a label for accessibility, in a composable lambda that an
 * icon button can use as its content.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.legado.app.R

internal val BookmarkEditIconLambda = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_edit),
        contentDescription = "编辑"
    )
}
