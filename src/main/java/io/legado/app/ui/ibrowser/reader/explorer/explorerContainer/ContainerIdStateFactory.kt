/*
 * Each call returns a new Compose state holding a freshly generated view id from
 * View.generateViewId.
 */
package io.legado.app.ui.ibrowser.reader.explorer.explorerContainer

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal
object ContainerIdStateFactory : () -> MutableState<Int> by {
    mutableStateOf(View.generateViewId())
}
