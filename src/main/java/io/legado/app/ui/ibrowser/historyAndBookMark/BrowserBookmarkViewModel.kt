/*
 * Holds the bookmark list as a StateFlow that starts empty, and on creation launches
 * BookmarkLoadCoroutine in viewModelScope.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.data.entities.BrowserBookmark
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BrowserBookmarkViewModel : ViewModel() {
    internal val bookmarks = MutableStateFlow<List<BrowserBookmark>>(emptyList())
    /**
     * Read-only view for the UI; writers go through the internal bookmarks flow.
     */
    val bookmarkState: StateFlow<List<BrowserBookmark>> = bookmarks

    init {
        viewModelScope.launch {
            BookmarkLoadCoroutine(this)
        }
    }
}
