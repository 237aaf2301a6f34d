package io.legado.app.model.webBook

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ContentRule
import kotlinx.coroutines.flow.FlowCollector

/** Reads each page URL that it is given into its text, and hands the text on to [collector]. */
class ContentFlowCollector(
    private val collector: FlowCollector<String>,
    private val source: BookSource,
    private val book: Book,
    private val rule: ContentRule,
    private val chapter: BookChapter,
    private val html: String,
) : FlowCollector<String> {
    private val fetcher = WebBookFetcher()

    override suspend fun emit(value: String) = collector.emit(fetcher.fetch(source, book, rule, chapter, html, value))
}
