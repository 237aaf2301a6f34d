/*
 * Continuation for BookWebDavService.delete. Each resume saves the outcome, sets the sign bit of
 * label and calls delete with a null argument and itself. A NoStackTraceException thrown there
 * propagates out.
 */
package io.legado.app.model.remote;

import io.legado.app.exception.NoStackTraceException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteBookDeleteResume extends ContinuationImpl {
    Object savedA;
    int label;
    Object result;
    final BookWebDavService service;

    public RemoteBookDeleteResume(BookWebDavService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) throws NoStackTraceException {
        this.result = result;
        label |= 0x80000000;
        return service.delete(null, this);
    }
}
