package io.legado.app.ui.ibrowser

import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.ibrowser.about.update.UpdateDialogHost
import io.legado.app.ui.ibrowser.about.update.UpdateInfo
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.ibrowser.utils.SourceSiteSyncWorker

/**
 * The browser's main screen: the page frame with its bottom bar and sheet, the navigation between
 * the pages ([defaultPage] "bookshelf" starts on the bookshelf), the update check at start, the
 * clipboard's link, the sync of the book sites, and the day/night darkening of web pages.
 */
@Composable
fun BrowserMainScreen(defaultPage: String) {
    val navController = rememberNavController()
    BrowserState.navController = navController
    // The sheet starts hidden and may be hidden again: hide() throws on a sheet that skips that state.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        rememberStandardBottomSheetState(initialValue = SheetValue.Hidden, skipHiddenState = false)
    )
    val scope = rememberCoroutineScope()
    val sheetContentState = remember { mutableStateOf<SheetContentKind>(MenuSheet) }
    val updInfo = remember { mutableStateOf<UpdateInfo?>(null) }
    val showUpdateDialog = remember { mutableStateOf(false) }
    val shouldHideBottomSheet = remember { derivedStateOf { BrowserState.sheetHideRequested.value } }

    LaunchedEffect(Unit) { UpdateCheckLaunchEffect(navController, scope, updInfo, showUpdateDialog) }
    // The book sites and their rules are brought up to date in the background at each start.
    val context = LocalContext.current
    LaunchedEffect(Unit) { SourceSiteSyncWorker.enqueue(context) }
    LaunchedEffect(BrowserState.inputTextState.value) {
        // Before the routes are set (a new activity, as after day/night) the link was opened already.
        if (navController.currentBackStackEntry != null) {
            ClipboardUriNavigation(BrowserState.inputTextState.value, navController).invoke()
        }
    }
    LaunchedEffect(shouldHideBottomSheet.value) { BottomSheetHideEffect(bottomSheetScaffoldState, shouldHideBottomSheet) }
    LaunchedEffect(AppConfig.isNightTheme) { WebViewDarkModeEffect(AppConfig.isNightTheme) }

    if (showUpdateDialog.value) {
        updInfo.value?.let { UpdateDialogHost(it) { UpdateDialogDismissAction(showUpdateDialog) }() }
    }
    BrowserBottomSheetContent(bottomSheetScaffoldState, scope, navController, sheetContentState, defaultPage)
}
