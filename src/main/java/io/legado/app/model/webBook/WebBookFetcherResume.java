/*
 * Continuation for WebBookFetcher.fetch. Each resume keeps the outcome, sets the sign bit of label
 * and re-enters fetch with six null arguments and itself. A NoStackTraceException from fetch
 * propagates out.
 */
package io.legado.app.model.webBook;

import io.legado.app.exception.NoStackTraceException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebBookFetcherResume extends ContinuationImpl {
    Object savedA;
    int label;
    Object result;
    final WebBookFetcher fetcher;

    @Override
    public final Object invokeSuspend(Object result) throws NoStackTraceException {
        this.result = result;
        label |= 0x80000000;
        return fetcher.fetch(null, null, null, null, null, null, this);
    }

    public WebBookFetcherResume(WebBookFetcher fetcher, Continuation completion) {
        super(completion);
        this.fetcher = fetcher;
    }
}
