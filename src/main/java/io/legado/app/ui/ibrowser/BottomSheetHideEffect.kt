package io.legado.app.ui.ibrowser

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
suspend fun BottomSheetHideEffect(
    bottomSheetScaffoldState: androidx.compose.material3.BottomSheetScaffoldState,
    shouldHideBottomSheet: androidx.compose.runtime.State<Boolean>
) {
    if (shouldHideBottomSheet.value) {
        try {
            bottomSheetScaffoldState.bottomSheetState.hide()
        } catch (_: Exception) {
            // hide() throws if its animation is cancelled. Return then, so isDialogShown is
            // cleared only once the sheet is hidden.
            return
        }
        try {
            io.legado.app.ui.ibrowser.global.BrowserState.isDialogShown.value = false
        } catch (_: Exception) {
        }
    }
}
