package io.legado.app.constant

/** The keys of the app's events (LiveEventBus). */
object EventBus {
    /** A book of the shelf changed; the value is its URL. */
    const val UP_BOOKSHELF = "upBookToc"

    /** The whole shelf is to be drawn and loaded again. */
    const val BOOKSHELF_REFRESH = "bookshelfRefresh"
}
