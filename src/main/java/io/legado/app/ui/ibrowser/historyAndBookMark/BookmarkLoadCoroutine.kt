package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope

// 从数据库读取全部书签并写入状态流
internal val BrowserBookmarkViewModel.BookmarkLoadCoroutine: suspend CoroutineScope.() -> Unit
    get() = {
        appDb.browserBookmarkDao.flowAll().collect { bookmarks.value = it }
    }
