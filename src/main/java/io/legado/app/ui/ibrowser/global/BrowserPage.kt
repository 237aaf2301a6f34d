package io.legado.app.ui.ibrowser.global

/** The kind of page the browser shows in front. */
enum class BrowserPage {
    SEARCHPAGE, WEBVIEW, BOOKSHELF, BOOKEXPLORER, READBOOK
}
