/*
 * Adds one lazy row per engine from SearchEngines.getAllEngines and passes the shared selection
 * state to each row.
 */
package io.legado.app.ui.ibrowser.webEngine

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

fun LazyListScope.SearchEngineLazyList(selectedEngineName: MutableState<String>) {
    val engines = SearchEngines.getAllEngines()

    items(
        count = engines.size,
        key = null,
        contentType = IndexedContentType(::NullContentType, engines)
    ) { index ->
        LazyEngineItemContent(items = engines, index = index, selectedEngineName = selectedEngineName)
    }
}
