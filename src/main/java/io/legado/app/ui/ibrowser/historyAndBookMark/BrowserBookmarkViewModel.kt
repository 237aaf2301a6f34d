package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.data.entities.BrowserHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BrowserBookmarkViewModel : ViewModel() {
    private val _bookmarks = MutableStateFlow<List<BrowserHistory>>(emptyList())
    val bookmarkState: StateFlow<List<BrowserHistory>> = _bookmarks

    init {
        // Runs once per instance in viewModelScope, so loading is cancelled when this ViewModel is
        // cleared.
        viewModelScope.launch {
            BookmarkLoadCoroutine(this@BrowserBookmarkViewModel)
        }
    }
}
