/*
 * Suspends until the given scaffold's bottom sheet has animated to its expanded state.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.material3.BottomSheetScaffoldState

suspend fun BottomSheetExpandCoroutine(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    bottomSheetScaffoldState.bottomSheetState.expand()
}
