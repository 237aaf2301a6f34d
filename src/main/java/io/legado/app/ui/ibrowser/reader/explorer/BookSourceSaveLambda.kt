/*
 * Saves a single book source on the IO dispatcher by running a BookSourcePartSaver built from it,
 * so the suspending caller does not block its own thread.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import io.legado.app.data.entities.BookSourcePart
import io.legado.app.help.source.BookSourcePartSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookSourceSaveLambda(private val source: BookSourcePart) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            BookSourcePartSaver(source)()
        }
    }
}
