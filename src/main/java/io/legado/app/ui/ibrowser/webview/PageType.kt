package io.legado.app.ui.ibrowser.webview

/** What a link leads to: a book, an ordinary page, or a book site that the explorer shows. */
enum class PageType {
    TypeBook, TypePage, TypeSite
}
