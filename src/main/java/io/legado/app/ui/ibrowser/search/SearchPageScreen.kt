/*
 * Builds the search page around one SearchPageModel, whose searching, keyword and result flows are
 * collected as state and handed to SearchPageContent in the Scaffold's top bar. Two lifecycle
 * effects watch the host: one flips a status-bar dimming flag on pause and resume, the other is
 * built by SearchPageScreenEffect with a foreground flag. When search visibility changes and
 * dimming is still allowed, SystemBarsEffect runs. Each event on the shared page-init channel
 * clears the model's keyword, results and searching state.
 */
package io.legado.app.ui.ibrowser.search

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.legado.app.ui.ibrowser.bottom.SearchPagesStateHolder
import io.legado.app.ui.ibrowser.global.BrowserState

@Composable
fun SearchPageScreen(navController: NavHostController) {
    val context = LocalContext.current
    // One model for the screen, kept across recompositions.
    val viewModel = remember(navController) { SearchPageModel(navController) }
    // Holds the suggestion text chosen inside the page content; it starts empty and survives
    // recomposition but not leaving composition.
    val selectedSuggestion = remember { mutableStateOf("") }
    val isSearching = viewModel.searching.collectAsState<Boolean>()
    val keyWords = viewModel.keyWords.collectAsState<String>()
    val searchResults = viewModel.results.collectAsState()
    val lifecycle = LocalLifecycleOwner.current
    // Nullable and starting true; the system-bar effect below runs only while it is exactly true,
    // so null behaves like false.
    var shouldDimStatusBar by remember { mutableStateOf<Boolean?>(true) }

    DisposableEffect(lifecycle) {
        val ownerLifecycle = lifecycle.lifecycle
        // Local to this effect run: each resume sets it and each pause clears it, so a pause right
        // after a resume sets shouldDimStatusBar back to true.
        var wasBackgrounded = false
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    if (wasBackgrounded) {
                        shouldDimStatusBar = true
                    }
                    wasBackgrounded = false
                }
                Lifecycle.Event.ON_RESUME -> {
                    if (shouldDimStatusBar == true && wasBackgrounded) {
                        shouldDimStatusBar = false
                    }
                    wasBackgrounded = true
                }
                else -> {}
            }
        }
        ownerLifecycle.addObserver(observer)
        // Removing the observer on dispose stops it from staying attached to the lifecycle owner
        // after this screen is gone.
        onDispose { ownerLifecycle.removeObserver(observer) }
    }

    // The page is in front between ON_START and ON_STOP, and then it is the search page.
    val isForeground = remember { mutableStateOf(true) }
    DisposableEffect(lifecycle, SearchPageScreenEffect(lifecycle, isForeground))
    val systemUiController = rememberSystemUiController()
    val useDarkIcons = !isSystemInDarkTheme()
    val isSearchVisible = BrowserState.isSearchVisible()
    // Reruns only when isSearchVisible changes; shouldDimStatusBar is read at launch and is not a
    // key, so changing it alone does nothing.
    LaunchedEffect(isSearchVisible) {
        if (shouldDimStatusBar == true) {
            SystemBarsEffect(isSearchVisible, systemUiController, useDarkIcons, isForeground)()
        }
    }

    // A new tab from the tabs sheet starts this page over, empty.
    LaunchedEffect(viewModel) {
        // Suspends until each event arrives and stops when the effect is cancelled; the event's
        // content is ignored.
        for (event in SearchPagesStateHolder.SearchPagesState.getPageInitChannel()) {
            viewModel.keyWordsState.value = ""
            viewModel.resultsState.value = emptyList()
            viewModel.searchingState.value = false
        }
    }

    var lastBackPressTime by remember { mutableStateOf(0L) }
    // 返回拦截处于禁用状态
    BackHandler(
        enabled = false,
        onBack = {
            lastBackPressTime = System.currentTimeMillis()
            (context as? Activity)?.finish()
        }
    )

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Scaffold(
            topBar = {
                SearchPageContent(viewModel, keyWords, isSearching, searchResults, selectedSuggestion)
            },
            content = SearchComposables.emptyContent
        )
    }
}
