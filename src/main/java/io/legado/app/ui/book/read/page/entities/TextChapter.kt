package io.legado.app.ui.book.read.page.entities

import io.legado.app.data.entities.BookChapter

/** A chapter as the reader shows it: its title and text, a paragraph a line. */
class TextChapter(val chapter: BookChapter, val position: Int, val title: String, val text: String)
