package io.legado.app.ui.book.read.page.entities

/** Which way the reader turns a page. */
enum class PageDirection {
    NONE, PREV, NEXT
}
