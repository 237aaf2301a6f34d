/*
 * Continuation for WebBookFlowCollector.emit with two saved slots. Resuming records the outcome,
 * ORs bit 31 into label and calls emit with a null value and this object.
 */
package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebBookFlowCollectorResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final WebBookFlowCollector collector;

    public WebBookFlowCollectorResume(WebBookFlowCollector collector, Continuation completion) {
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
