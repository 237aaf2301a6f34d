/*
 * Draws the engine at the given index as a SearchEngineItem, shown as selected when its name
 * equals the shared selectedEngineName.
 */
package io.legado.app.ui.ibrowser.webEngine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun LazyItemScope.LazyEngineItemContent(
    items: List<SearchEngineModel>,
    index: Int,
    selectedEngineName: MutableState<String>
) {
    val engine = items[index]
    val isSelected = selectedEngineName.value == engine.name
    // Remembered per engine, so recompositions reuse one click lambda; a click updates both the
    // shared name and BrowserState.
    val onClick = remember(engine) { SelectEngineAction(engine, selectedEngineName) }

    SearchEngineItem(
        searchEngine = engine,
        selected = isSelected,
        onClick = onClick
    )
}
