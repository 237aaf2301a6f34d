/*
 * Builds a click handler that sets the shared selected name and passes the engine to BrowserState.
 */
package io.legado.app.ui.ibrowser.webEngine

import androidx.compose.runtime.MutableState
import io.legado.app.ui.ibrowser.global.BrowserState

fun SelectEngineAction(
    engine: SearchEngineModel,
    selectedEngineName: MutableState<String>
): () -> Unit {
    return {
        selectedEngineName.value = engine.name
        BrowserState.setSearchEngine(engine)
    }
}
