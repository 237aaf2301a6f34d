/*
 * Hosts the bookshelf fragment inside Compose and styles the system bars while it is in the
 * foreground. A lifecycle observer with action 0 flips a remembered foreground flag on start and
 * stop. That flag and the search visibility from BrowserState re-trigger the effect that sets a
 * transparent status bar and a primary-colored navigation bar. The fragment is added through
 * BookshelfFragmentAdder only when the context is a FragmentActivity.
 */
package io.legado.app.ui.browser.bookshelf.bookshelfContainer

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.legado.app.ui.ibrowser.bookshelf.bookshelfContainer.FragmentContainer
import io.legado.app.ui.ibrowser.global.BrowserState
import theme.ThemeUtils

@Composable
fun BookshelfFragmentContainer(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        // Remembered without keys, so it is resolved once; it is null when the context is not a
        // FragmentActivity, and then no container is rendered.
        val fragmentManager = remember {
            (context as? FragmentActivity)?.supportFragmentManager
        }

        val owner = LocalLifecycleOwner.current
    val isForeground = remember { mutableStateOf(true) }
    DisposableEffect(owner) {
        // With action 0 the observer also sets BrowserState.searchMode to BOOKSHELF on each start.
        val observer = ForegroundLifecycleObserver(0, isForeground )
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    val systemUiController = rememberSystemUiController()
    // Dark icons are picked for the light theme so they stay readable.
    val useDarkIcons = !isSystemInDarkTheme()
    // Reruns when the search visibility value changes, and when the bookshelf comes back to the
    // foreground.
    LaunchedEffect(BrowserState.isSearchVisible(), isForeground.value) {
        // 处于前台时设置系统栏颜色
        if (isForeground.value) {
            val primaryColor = ThemeUtils.getPrimaryColor(context)
            systemUiController.setStatusBarColor(
                Color.Transparent,
                useDarkIcons
            )
            systemUiController.setNavigationBarColor(
                Color(primaryColor),
                useDarkIcons
            )
        }
    }
        if (fragmentManager != null) {

                FragmentContainer(
                    modifier = modifier.fillMaxSize(),
                    fragmentManager = fragmentManager,
                    commit = BookshelfFragmentAdder
                )
            }
        }
