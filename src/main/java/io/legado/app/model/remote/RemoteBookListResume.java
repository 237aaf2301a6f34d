/*
 * Continuation for BookWebDavService.listBooks, with three saved slots. Each resume stores the
 * outcome, sets label's sign bit and calls listBooks with null and itself. Both
 * NoStackTraceException and WebDavException from it propagate out of invokeSuspend.
 */
package io.legado.app.model.remote;

import io.legado.app.exception.NoStackTraceException;
import io.legado.app.lib.webdav.WebDavException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteBookListResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    int label;
    Object result;
    final BookWebDavService service;

    public RemoteBookListResume(BookWebDavService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) throws NoStackTraceException, WebDavException {
        this.result = result;
        label |= 0x80000000;
        return service.listBooks(null, this);
    }
}
