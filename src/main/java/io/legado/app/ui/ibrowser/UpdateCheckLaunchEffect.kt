/*
 * Runs at launch. It records the nav controller in BrowserState, then runs the update checker's
 * check on the given scope if a checker exists. A found update goes to UpdateCheckEffect.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.about.update.UpdateInfo
import io.legado.app.ui.ibrowser.about.update.UpdateModule
import io.legado.app.ui.ibrowser.global.BrowserState
import kotlinx.coroutines.CoroutineScope

internal suspend fun UpdateCheckLaunchEffect(
    navController: NavHostController,
    scope: CoroutineScope,
    updInfo: MutableState<UpdateInfo?>,
    showUpdateDialog: MutableState<Boolean>
) {
    BrowserState.navController = navController
    // A null checker skips the check, but the nav controller is still stored above.
    UpdateModule.lazyUpdateChecker.value?.let { updateChecker ->
        updateChecker.check(scope).onSuccess {
            UpdateCheckEffect(updInfo, showUpdateDialog, it)
        }.onError {
            UpdateCheckErrorHandler(it)
        }.onFinally {
            NoopSuspendAction()
        }
    }
}
