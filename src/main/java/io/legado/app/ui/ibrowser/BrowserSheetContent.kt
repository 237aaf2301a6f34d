/*
 * Composes the bottom sheet body. It is a member extension on ColumnScope, so callers must invoke
 * it with a ColumnScope receiver, such as the content lambda of a bottom sheet.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.bottom.MultiPagesContent
import io.legado.app.ui.ibrowser.bottom.SettingsSheetContent

class BrowserSheetContent(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val navController: NavHostController,
    private val sheetContentState: MutableState<SheetContentKind>
) {
    @Composable
    fun ColumnScope.invoke() {
        // The sheet body follows sheetContentState: MenuSheet shows SettingsSheetContent,
        // PagesSheet shows MultiPagesContent. Changing this state elsewhere swaps the sheet
        // body.
        when (sheetContentState.value) {
            MenuSheet -> {
                // The settings callback writes PagesSheet into the shared state, so the same sheet
                // swaps from the settings view to the pages view.
                SettingsSheetContent(bottomSheetScaffoldState, navController) { sheetContentState.value = PagesSheet }
            }

            PagesSheet -> {
                // No setter is passed here, so MultiPagesContent itself cannot switch the sheet
                // back to MenuSheet.
                MultiPagesContent(bottomSheetScaffoldState, navController)
            }
        }
    }
}
