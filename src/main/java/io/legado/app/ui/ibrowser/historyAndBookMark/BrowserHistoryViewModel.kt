/*
 * Exposes history as a StateFlow that starts as an empty list; on creation it runs
 * LoadHistoryCoroutine in viewModelScope.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.data.entities.BrowserHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BrowserHistoryViewModel : ViewModel() {
    internal val histories = MutableStateFlow<List<BrowserHistory>>(emptyList())
    val historyState: StateFlow<List<BrowserHistory>> = histories

    init {
        viewModelScope.launch {
            // The qualified this passes the ViewModel, not the coroutine scope, and the trailing
            // call invokes the result.
            LoadHistoryCoroutine(this@BrowserHistoryViewModel)()
        }
    }
}
