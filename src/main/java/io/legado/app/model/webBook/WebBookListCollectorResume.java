/*
 * Continuation for WebBookListCollector.emit with three saved slots. On resume the outcome goes
 * into result, label's top bit is set, and emit is called with null and itself, returning its
 * value.
 */
package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebBookListCollectorResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    int label;
    Object result;
    final WebBookListCollector collector;

    public WebBookListCollectorResume(WebBookListCollector collector, Continuation completion) {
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
