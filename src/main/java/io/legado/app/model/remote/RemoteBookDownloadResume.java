/*
 * Continuation for BookWebDavService.download. Resuming stores the outcome in result, sets label's
 * top bit and calls download with null and this object. NoStackTraceException is declared because
 * download may throw it through here.
 */
package io.legado.app.model.remote;

import io.legado.app.exception.NoStackTraceException;

import java.io.FileNotFoundException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteBookDownloadResume extends ContinuationImpl {
    Object savedA;
    int label;
    Object result;
    final BookWebDavService service;

    public RemoteBookDownloadResume(BookWebDavService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) throws NoStackTraceException {
        this.result = result;
        label |= 0x80000000;
        return service.download(null, this);
    }
}
