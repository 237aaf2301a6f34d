/*
 * Wraps BrowserBottomBar in a composable called like a function. It passes the current sheet kind,
 * plus a callback that writes the chosen kind back into sheetContentState so other readers of that
 * state recompose.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.bottom.BrowserBottomBar

class BrowserBottomBarHost(
    private val navController: NavHostController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val sheetContentState: MutableState<SheetContentKind>
) {
    @Composable
    operator fun invoke() {
        BrowserBottomBar(
            navController,
            bottomSheetScaffoldState, sheetContentState.value
        ) { sheetContentState.value = it }

    }
}
