/*
 * Continuation for BookCover.searchCover. Resuming records the outcome, sets label's top bit and
 * re-enters searchCover with a null first argument and itself. Completion receives the final
 * result.
 */
package io.legado.app.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookCoverSearchResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final BookCover cover;

    public BookCoverSearchResume(BookCover cover, Continuation completion) {
        super(completion);
        this.cover = cover;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return cover.searchCover(null, this);
    }
}
