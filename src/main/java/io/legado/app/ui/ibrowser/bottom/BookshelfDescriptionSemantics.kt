/*
 * Sets a fixed Chinese content description on the semantics receiver; BookBadgeTextContent passes
 * it as the properties block of its Text.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object BookshelfDescriptionSemantics : (SemanticsPropertyReceiver) -> Unit  {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "书架，看书从这里开始"

    }
}
