/*
 * Continuation for BookChapterCollector.emit. Resuming saves the outcome in result, sets label's
 * top bit and calls emit with a null value and this object, returning its result unchanged.
 */
package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookChapterCollectorResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final BookChapterCollector collector;

    public BookChapterCollectorResume(BookChapterCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
