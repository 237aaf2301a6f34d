/*
 * A Flow that wraps an upstream flow. Collecting it sends the upstream through a
 * ContentFlowCollector built from the given collector plus the book source, book, content rule,
 * chapter and text. The wrapper sees every upstream value before the downstream collector does.
 */
package io.legado.app.model.webBook;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.rule.ContentRule;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContentFlow implements Flow {
    public final Flow source;
    public final BookSource bookSource;
    public final Book book;
    public final ContentRule contentRule;
    public final BookChapter chapter;
    public final String text;

    public ContentFlow(Flow source, BookSource bookSource, Book book, ContentRule contentRule, BookChapter bookChapter, String text) {
        this.source = source;
        this.bookSource = bookSource;
        this.book = book;
        this.contentRule = contentRule;
        this.chapter = bookChapter;
        this.text = text;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A fresh wrapper is built on every collect call, so separate collections never share one.
        ContentFlowCollector contentFlowCollector =
                new ContentFlowCollector(
                        collector, this.bookSource, this.book, this.contentRule, this.chapter, this.text);
        Object collect = this.source.collect(contentFlowCollector, continuation);
        // If upstream suspends, the marker is returned as is so the caller waits. Otherwise
        // upstream's return value is replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
