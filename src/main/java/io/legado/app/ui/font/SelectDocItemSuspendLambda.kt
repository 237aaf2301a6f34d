/*
 * Reports a chosen font file to the dialog's callback, using the FileDoc's string form as the font
 * path.
 */
package io.legado.app.ui.font

import io.legado.app.utils.FileDoc
import kotlinx.coroutines.CoroutineScope

class SelectDocItemSuspendLambda(private val dialog: FontSelectDialog, private val docItem: FileDoc) :
    suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val fontSelector = dialog.callback
        // Returns null and does nothing when no callback is set; otherwise it returns the result
        // of setFontPath.
        return if (fontSelector != null) fontSelector.setFontPath(docItem.toString()) else null
    }
}
