/*
 * Hides the bottom sheet of the given scaffold state when invoked.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetClick(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke() {
        // hide() suspends while the sheet animates, so it runs in a coroutine launched on the
        // supplied scope.
        scope.launch {
            bottomSheetScaffoldState.bottomSheetState.hide()
        }
    }
}
