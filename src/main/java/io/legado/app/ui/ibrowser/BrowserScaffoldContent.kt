/*
 * Builds the area under the bottom sheet: a Scaffold whose bottom bar comes from
 * BrowserBottomBarHost and whose body is BrowserNavHostContent.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowserScaffoldContent(
    navController: NavHostController,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    sheetContentState: MutableState<SheetContentKind>,
    defaultPage: String
) {
    // Both helpers return functions that are called at once, and the Scaffold's padding values go
    // to the nav host so pages sit clear of the bottom bar.
    Scaffold(
        bottomBar = {
            BrowserBottomBarHost(
                navController,
                bottomSheetScaffoldState,
                sheetContentState
            )()
        },
        content = { paddingValues ->
            BrowserNavHostContent(navController, defaultPage, bottomSheetScaffoldState)(paddingValues)
        }
    )
}
