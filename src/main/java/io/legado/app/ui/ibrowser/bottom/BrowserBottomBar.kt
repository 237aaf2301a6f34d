/*
 * Draws the browser's bottom navigation bar with five items that are never marked selected: back,
 * forward, search, bookshelf and a menu item. The first four take their click handlers and icons
 * from shared values built outside this function, and the search and bookshelf handlers are built
 * from the nav controller. Only the menu item touches the bottom sheet. It first reports the menu
 * sheet as the content to show through the callback, then expands the sheet in a coroutine, so the
 * sheet opens with the menu content already chosen.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.MenuSheet
import io.legado.app.ui.ibrowser.SheetContentKind
import kotlinx.coroutines.launch

/**
 * 底部导航栏
 */
@Composable
fun BrowserBottomBar(
    navController: NavHostController,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    sheetContentState: SheetContentKind,
    onSheetContentStateChanged: (SheetContentKind) -> Unit,
) {
    // The remembered scope lives as long as this composition; it is needed because expand() is a
    // suspend call and cannot run directly inside an onClick lambda.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The launcher only logs the returned result
    rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        println("........$result")
    }

    val bottomBarHeightDp = 56
    val containerColor = Color.Transparent
    // The transparent container lets whatever lies behind the bar show through.
    NavigationBar(

        modifier = Modifier.height(bottomBarHeightDp.dp),
        containerColor = containerColor
    ) {

        // 返回历史记录
        NavigationBarItem(
            selected = false,
            onClick = GoBackClick,
            icon = BottomNavComposables.backIcon,
        )


        NavigationBarItem(
            selected = false,
            onClick = GoForwardClick,
            icon = BottomNavComposables.forwardIcon,
        )

        // 搜索定制
        NavigationBarItem(
            selected = false,
            onClick = SearchNavClick(navController),
            icon = BottomNavComposables.homeIcon,
        )

        // 书架
        NavigationBarItem(
            selected = false,
            onClick = BookshelfNavClick(navController),
            icon = { BookshelfBadgeContent(context) },
        )

        // 我的
        NavigationBarItem(
            selected = false,
            onClick = {
                onSheetContentStateChanged(MenuSheet.expanded)
                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
            },
            icon = BottomNavComposables.settingsIcon
        )
    }
}
