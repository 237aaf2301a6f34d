/*
 * Moves one book source to the front of the custom order and saves it.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSourcePart

internal
class BookSourceMoveToTopTask(val bookSource: BookSourcePart) {
    suspend fun run() {
        val minOrder = appDb.bookSourceDao.minOrder
        // For example, if the smallest stored order is 0, this source gets -1 and sorts before all
        // others.
        bookSource.customOrder = minOrder - 1
        appDb.bookSourceDao.upOrder(bookSource)
    }


}
