/*
 * Shows the multi-tab sheet: a list of open web views followed by a centred add button. The list
 * content comes from PageListContentLambda, which receives the latest web view collection and the
 * nav controller. Pressing the add button sends the page-init event on the search pages channel
 * from a coroutine and then navigates to the "search" route. Navigation is called straight away
 * and does not wait for the send, so the event may arrive after navigation starts.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.webview.WebViewScreen
import kotlinx.coroutines.launch

/**
 * 多标签页
 */
@Composable
fun MultiPagesContent(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    navController: NavHostController
) {
    // This scope is tied to this composition and is used because sending on the channel is a
    // suspend call.
    val coroutineScope = rememberCoroutineScope()

    // 获取当前WebView集合的最新状态
    val webViewsState =
        rememberUpdatedState(newValue = WebViewScreen.webViews)

    // 定义一个可观察的状态，关联 WebViewScreen 的 webUrl 静态属性
    val currentUrl = remember { derivedStateOf(CurrentUrlProvider) }
    // remember keeps one derived state per composition, so neither provider is wrapped again on
    // each recomposition.
    val currentTitle = remember { derivedStateOf(CurrentTitleProvider) }

    // 用于在 currentUrl 和 currentTitle 发生变化时重新执行代码块
    LaunchedEffect(key1 = currentUrl.value, key2 = currentTitle.value) {
    }

    // The 10 dp side padding keeps the list and button off the sheet edges. The list wraps its
    // height, so the add button sits directly below the last page.
    Column(
        modifier =
            Modifier
                .padding(start = 10.dp, end = 10.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {

            // 使用 LazyColumn 来显示多个 WebView
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                content =
                    PageListContentLambda(webViewsState, navController)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 1.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                content = {
                    IconButton(
                        onClick = {
                            coroutineScope.launch {
                                // 获取 Channel 并发送事件来初始化状态
                                SearchPagesStateHolder.SearchPagesState.getPageInitChannel().send(
                                    SearchPagesStateHolder.SearchPagesState.PAGE_INIT_EVENT
                                )
                            }
                            navController.navigate("search")
                        }
                    ) {
                        AddIconComposable()
                    }
                }
            )
        }
    )
}
