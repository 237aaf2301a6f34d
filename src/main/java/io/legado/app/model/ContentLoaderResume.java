/*
 * Continuation for ContentLoader.loadContent. Each resume stores the delivered outcome, ORs the
 * sign bit into label and calls loadContent with two nulls and this object, returning its value
 * unchanged.
 */
package io.legado.app.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentLoaderResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final ContentLoader loader;

    public ContentLoaderResume(ContentLoader loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return loader.loadContent(null, null, this);
    }
}
