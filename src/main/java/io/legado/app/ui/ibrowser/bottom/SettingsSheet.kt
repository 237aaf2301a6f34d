/*
 * Builds the sheet's menu as three rows of icon-and-label buttons, plus a bookmark dialog that is
 * shown while a remembered flag is true. The click handlers are objects built from the context,
 * the nav controller, the coroutine scope or the activity result launcher. Every activity result
 * goes to ActivityResultLogger. The last row passes tab-list switching to the caller through
 * onShowPages and gives the scope and scaffold state to HideSheetClick for its close button.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.legado.app.R
import io.legado.app.help.config.AppConfig

/**
 * onShowPages defaults to a no-op, so the tabs button does nothing unless the caller supplies a
 * handler.
 */
@Composable
fun SettingsSheetContent(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    navController: NavHostController,
    /** Shows the open pages (the tabs sheet) in the sheet instead of the menu. */
    onShowPages: () -> Unit = {}
) {
    // The context goes to the theme, share, settings and about handlers.
    val context = LocalContext.current
    // This scope is tied to this composable's place in composition, so coroutines started in it
    // are cancelled when the sheet content leaves composition. It is used by the bookmark confirm
    // handler and the close button.
    val coroutineScope = rememberCoroutineScope()
    // The launcher has to be registered during composition, which is why it is created here and
    // not inside a click. The settings and about handlers share it, and all their results go to
    // ActivityResultLogger.
    val resultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(), onResult = ActivityResultLogger
    )
    // remember keeps the flag across recompositions. Setting it to true recomposes this function
    // and shows the dialog. The flag goes back to false if the content leaves composition.
    val showAddBookmarkDialog = remember { mutableStateOf(false) }
    if (showAddBookmarkDialog.value) {
        // The dismiss action is remembered, so it stays the same instance across recompositions.
        // The confirm handler is rebuilt on every recomposition, and both get the same flag.
        AddBookmarkDialog(
            remember { HideBookmarkDialogAction(showAddBookmarkDialog) },
            bookmarkConfirmHandler(coroutineScope, showAddBookmarkDialog)
        )
    }
    // The column fills the width and stacks the three button rows from the top.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The icon and label are chosen from AppConfig.isNightTheme. When it is true, the
            // button shows ic_daytime with 日间模式. Otherwise it shows ic_brightness with 夜间模式.
            IconButtonWithTextFromDrawable(
                onClick = toggleDayNightAction(context),
                drawableId = if (AppConfig.isNightTheme) R.drawable.ic_daytime else R.drawable.ic_brightness,
                text = if (AppConfig.isNightTheme) "日间模式" else "夜间模式"
            )
            // The action holds the flag, so a click can open the dialog above. Remembering it
            // keeps a single instance for the life of this composable.
            IconButtonWithTextFromDrawable(
                onClick = remember { showBookmarkDialogAction(showAddBookmarkDialog) },
                drawableId = R.drawable.ic_star_plus_border,
                text = "添加书签"
            )
            // The bookmarks and history handlers below are not remembered and are built again on
            // each recomposition.
            IconButtonWithTextFromDrawable(
                onClick = NavToBookmarks(navController),
                drawableId = R.drawable.ic_star_border,
                text = "书签管理"
            )
            IconButtonWithTextFromDrawable(
                onClick = NavToHistory(navController),
                drawableId = R.drawable.ic_history,
                text = "历史记录"
            )
        }
        // This row uses the same layout as the first: SpaceEvenly spreads its four buttons with
        // equal gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            IconButtonWithTextFromDrawable(
                onClick = ShareCurrentPageAction(context),
                drawableId = R.drawable.ic_share,
                text = "分享"
            )
            IconButtonWithTextFromDrawable(
                onClick = NavToWebEngine(navController),
                drawableId = R.drawable.ic_cfg_web,
                text = "搜索"
            )
            // The settings and about buttons get the same launcher instance.
            IconButtonWithTextFromDrawable(
                onClick = OpenSettingsAction(context, resultLauncher),
                drawableId = R.drawable.ic_settings,
                text = "设置"
            )
            IconButtonWithTextFromDrawable(
                onClick = AboutLauncherClick(context, resultLauncher),
                drawableId = R.drawable.ic_cfg_about,
                text = "关于"
            )
        }
        // Arrangement.Start together with the weighted Spacer puts the tabs button at the left and
        // the close button at the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButtonWithTextFromDrawable(
                onClick = onShowPages,
                drawableId = R.drawable.view_stream,
                text = "标签页"
            )
            // weight(1f) makes the Spacer take all the width the two buttons leave.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = HideSheetClick(
                    coroutineScope,
                    bottomSheetScaffoldState
                ),
                content = BottomSheetComposables.closeIcon
            )
        }
    }
}
