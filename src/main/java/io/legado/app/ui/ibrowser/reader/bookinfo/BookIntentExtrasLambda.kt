/*
 * Adds the book's bookUrl to any intent it is applied to, under the key "bookUrl".
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import android.content.Intent
import io.legado.app.data.entities.Book

class BookIntentExtrasLambda(private val book: Book) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("bookUrl", book.bookUrl)
    }
}
