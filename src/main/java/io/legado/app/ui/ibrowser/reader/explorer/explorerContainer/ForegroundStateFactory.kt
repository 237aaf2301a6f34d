/*
 * Each call returns a new Compose boolean state that starts at false.
 */
package io.legado.app.ui.ibrowser.reader.explorer.explorerContainer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal
object ForegroundStateFactory : () -> MutableState<Boolean> by { mutableStateOf(false) }
