/*
 * Composable callable that draws the Material default search icon, with "Search" as its content
 * description.
 */
package io.legado.app.ui.ibrowser.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SearchIconLambda {

    @Composable
    operator fun invoke() { Icon(Icons.Default.Search, "Search") }
}
