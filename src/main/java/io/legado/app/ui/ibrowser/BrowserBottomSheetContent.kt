/*
 * Lays out the browser as a bottom sheet scaffold. BrowserSheetContent fills the sheet,
 * BrowserScaffoldContent fills the main area, and PointerTapListener receives pointer input over
 * the whole scaffold. The sheet and the main area share the scaffold state, nav controller and
 * sheet-content kind, so either side can change what the sheet shows.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.runtime.Composable
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowserBottomSheetContent(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    scope: CoroutineScope,
    navController: NavHostController,
    sheetContentState: MutableState<SheetContentKind>,
    defaultPage: String
) {
    // With sheetPeekHeight at 0.dp, a collapsed sheet takes no visible height and shows only when
    // expanded.
    BottomSheetScaffold(
        sheetContent = {
            with(BrowserSheetContent(
                bottomSheetScaffoldState,
                navController,
                sheetContentState
            )) { invoke() }
        },
        modifier = Modifier.pointerInput(
            Unit
        ) {
            // pointerInput keyed on Unit starts this block once and does not restart it on
            // recomposition.
            with(PointerTapListener(scope, bottomSheetScaffoldState)) { this@pointerInput.invoke() }
        },
        scaffoldState = bottomSheetScaffoldState,
        sheetPeekHeight = 0.dp,
        content = {
            BrowserScaffoldContent(
                navController,
                bottomSheetScaffoldState,
                sheetContentState,
                defaultPage
            )
        }
    )
}
