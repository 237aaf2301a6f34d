/*
 * Hides the bottom sheet whenever the pointer area receives a tap.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PointerTapListener(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    suspend fun PointerInputScope.invoke() {
        // detectTapGestures suspends and keeps handling gestures. onTap is not a suspend lambda,
        // so the suspending hide() must be launched in the held coroutine scope.
        detectTapGestures(
            onTap = {
                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
            }
        )
    }
}
