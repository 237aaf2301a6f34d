package io.legado.app.ui.ibrowser

internal suspend fun UpdateCheckLaunchEffect(
    navController: androidx.navigation.NavHostController,
    scope: kotlinx.coroutines.CoroutineScope,
    updInfo: androidx.compose.runtime.MutableState<io.legado.app.ui.ibrowser.about.update.UpdateInfo?>,
    showUpdateDialog: androidx.compose.runtime.MutableState<Boolean>
) {
    // Set globally before the check, so it is set even when no checker exists.
    io.legado.app.ui.ibrowser.global.BrowserState.navController = navController
    // A null checker skips the check, and no dialog is shown.
    io.legado.app.ui.ibrowser.about.update.UpdateModule.lazyUpdateChecker.value?.let { updateChecker ->
        updateChecker.check(scope).onSuccess {
            io.legado.app.ui.ibrowser.UpdateCheckEffect(updInfo, showUpdateDialog, it)
        }.onError {
            io.legado.app.ui.ibrowser.UpdateCheckErrorHandler(it)
        }.onFinally {
            io.legado.app.ui.ibrowser.NoopSuspendAction()
        }
    }
}
