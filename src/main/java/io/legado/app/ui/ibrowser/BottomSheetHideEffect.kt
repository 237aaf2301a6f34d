package io.legado.app.ui.ibrowser

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.State
import io.legado.app.ui.ibrowser.global.BrowserState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun BottomSheetHideEffect(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    shouldHideBottomSheet: State<Boolean>
) {
    if (shouldHideBottomSheet.value) {
        try {
            bottomSheetScaffoldState.bottomSheetState.hide()
        } catch (_: Exception) {
            // hide() throws if its animation is cancelled. Return then, so sheetHideRequested is
            // cleared only once the sheet is hidden.
            return
        }
        try {
            BrowserState.sheetHideRequested.value = false
        } catch (_: Exception) {
        }
    }
}
