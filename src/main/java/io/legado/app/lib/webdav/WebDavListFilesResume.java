/*
 * Continuation for WebDavClient.listFiles. Resuming stores the outcome, sets the top bit of label
 * and re-enters listFiles with a null first argument, false and this object. The return value goes
 * back unchanged.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavListFilesResume extends ContinuationImpl {
    Object savedA;
    int label;
    Object result;
    final WebDavClient client;

    public WebDavListFilesResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.listFiles(null, false, this);
    }
}
