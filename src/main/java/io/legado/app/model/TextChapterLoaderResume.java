/*
 * Continuation for TextChapterLoader.load. On resume the outcome goes into result, label's top bit
 * is set, and load is called with three nulls and this object, whose return passes straight back.
 */
package io.legado.app.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextChapterLoaderResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final TextChapterLoader loader;

    public TextChapterLoaderResume(TextChapterLoader loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return loader.load(null, null, null, this);
    }
}
