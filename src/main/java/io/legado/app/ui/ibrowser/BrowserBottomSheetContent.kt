package io.legado.app.ui.ibrowser

import androidx.compose.runtime.Composable
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BrowserBottomSheetContent(
    bottomSheetScaffoldState: androidx.compose.material3.BottomSheetScaffoldState,
    scope: kotlinx.coroutines.CoroutineScope,
    navController: androidx.navigation.NavHostController,
    sheetContentState: androidx.compose.runtime.MutableState<io.legado.app.ui.ibrowser.IBrowserBase>,
    defaultPage: String
) {
    // Peek height is zero, so a collapsed sheet is fully hidden and shows only when expanded. The
    // scaffold holds the whole page, bottom bar included.
    androidx.compose.material3.BottomSheetScaffold(
        sheetContent = {
            with(io.legado.app.ui.ibrowser.BrowserSheetContent(
                bottomSheetScaffoldState,
                navController,
                sheetContentState
            )) { invoke() }
        },
        modifier = androidx.compose.ui.Modifier.pointerInput(
            Unit
        ) {
            // Keyed on Unit, so the tap listener is installed once and keeps its first scope and
            // state.
            with(io.legado.app.ui.ibrowser.PointerTapListener(scope, bottomSheetScaffoldState)) { this@pointerInput.invoke() }
        },
        scaffoldState = bottomSheetScaffoldState,
        sheetPeekHeight = 0.dp,
        content = {
            io.legado.app.ui.ibrowser.BrowserScaffoldContent(
                navController,
                bottomSheetScaffoldState,
                sheetContentState,
                defaultPage
            )
        }
    )
}
