package io.legado.app.model.webBook;

/**
 * Resume state for the collector's emit, used when handing an element downstream suspends midway.
 */
public final class WebBookListCollectorResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    int label;
    Object result;
    final WebBookListCollector collector;

    public WebBookListCollectorResume(WebBookListCollector collector, kotlin.coroutines.Continuation completion) {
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
