/*
 * Suspended-call state for BookListCollector.emit, keeping one saved local in L$0, the step label
 * and the last result; resuming calls emit again with itself.
 */
package io.legado.app.ui.ibrowser.bookshelf.style2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of BookListCollector.emit.
public final class BookshelfStyle2Continuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final BookListCollector owner;

    public BookshelfStyle2Continuation(BookListCollector owner2, Continuation continuation) {
        super(continuation);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entry, so 1 becomes 0x80000001, and emit receives
        // null as its value here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
