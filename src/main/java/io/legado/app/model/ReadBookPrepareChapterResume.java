/*
 * Continuation for ReadBook.prepareChapter, which is called statically. A resume stores the
 * outcome, sets label's top bit, then passes the held readBook, zero and itself to prepareChapter.
 * savedInt is its only int slot.
 */
package io.legado.app.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadBookPrepareChapterResume extends ContinuationImpl {
    int savedInt;
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final ReadBook readBook;

    public ReadBookPrepareChapterResume(ReadBook readBook, Continuation completion) {
        super(completion);
        this.readBook = readBook;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return ReadBook.prepareChapter(readBook, 0, this);
    }
}
