/*
 * Reads a book's origin and type as its local and audio flags.
 */
package io.legado.app.help.book

import io.legado.app.data.entities.Book

val Book.isLocal: Boolean get() = origin == "loc_book"

val Book.isAudio: Boolean get() = type == 1
