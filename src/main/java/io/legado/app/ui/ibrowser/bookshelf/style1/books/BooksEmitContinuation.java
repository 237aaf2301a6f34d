/*
 * Suspended-call state for SortingCollector.emit, holding one saved local in L$0, the step label
 * and the last result; resuming re-enters emit with itself.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of SortingCollector.emit.
public final class BooksEmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SortingCollector sortingCollector;

    public BooksEmitContinuation(SortingCollector sortingCollector, Continuation continuation) {
        super(continuation);
        this.sortingCollector = sortingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entry, so 2 becomes 0x80000002; emit gets null as
        // its value on this path.
        this.label |= Integer.MIN_VALUE;
        return sortingCollector.emit(null, this);
    }
}
