/*
 * Suspending job that loads a phrase from BrowserState and writes it into the given Compose state,
 * using a fixed phrase instead when the loaded one is empty.
 */
package io.legado.app.ui.ibrowser.search

import androidx.compose.runtime.MutableState
import io.legado.app.ui.ibrowser.global.BrowserState

class LoadInspireWordsJob(private val inspireWords: MutableState<String>) {
    // 获取一句话语
    suspend operator fun invoke() {
        val words = BrowserState.loadInspireWords()
        inspireWords.value = words.ifEmpty { "通向网络世界的另一条高速公路" }
    }
}
