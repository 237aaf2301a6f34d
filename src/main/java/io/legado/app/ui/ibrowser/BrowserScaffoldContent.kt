package io.legado.app.ui.ibrowser

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BrowserScaffoldContent(
    navController: androidx.navigation.NavHostController,
    bottomSheetScaffoldState: androidx.compose.material3.BottomSheetScaffoldState,
    sheetContentState: androidx.compose.runtime.MutableState<io.legado.app.ui.ibrowser.IBrowserBase>,
    defaultPage: String
) {
    // The bottom bar gets the same navigation, sheet state and content holder as the sheet, so bar
    // actions can choose what the sheet shows.
    Scaffold(
        bottomBar = {
            io.legado.app.ui.ibrowser.BrowserSheetNavHost(
                navController,
                bottomSheetScaffoldState,
                sheetContentState
            )()
        },
        content = { paddingValues ->
            io.legado.app.ui.ibrowser.BrowserNavHostContent(navController, defaultPage, bottomSheetScaffoldState)(paddingValues)
        }
    )
}
