/*
 * Continuation for ContentFlowCollector.emit, holding three saved slots. A resume stores the
 * outcome in result, sets label's top bit and calls emit with null and this object.
 */
package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentFlowCollectorResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    int label;
    Object result;
    final ContentFlowCollector collector;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }

    public ContentFlowCollectorResume(ContentFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }
}
