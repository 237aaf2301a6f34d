package io.legado.app.ui.book.searchContent

/** A match of a search in the book's text, as the reader is told of it (ui.book.read.ReadBookCallback.showSearchResult). */
class SearchResult
