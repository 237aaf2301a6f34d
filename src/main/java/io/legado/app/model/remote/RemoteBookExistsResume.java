/*
 * Continuation for BookWebDavService.exists. A resume keeps the outcome, ORs bit 31 into label and
 * re-enters exists with a null argument and itself. A NoStackTraceException from that call
 * propagates.
 */
package io.legado.app.model.remote;

import io.legado.app.exception.NoStackTraceException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteBookExistsResume extends ContinuationImpl {
    int label;
    Object result;
    final BookWebDavService service;

    public RemoteBookExistsResume(BookWebDavService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) throws NoStackTraceException {
        this.result = result;
        label |= 0x80000000;
        return service.exists(null, this);
    }
}
