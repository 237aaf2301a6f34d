package io.legado.app.data.entities

/**
 * Parts whose bookSource is null are skipped, so the result can be shorter than the input.
 */
fun List<BookSourcePart>.toBookSource(): List<BookSource> {
    val bookSources = arrayListOf<BookSource>()
    forEach { bookSourcePart ->
        bookSourcePart.bookSource?.let {
            bookSources.add(it)
        }
    }
    return bookSources
}
