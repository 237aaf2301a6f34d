/*
 * Continuation for WebDavClient.deleteFile. Resuming saves the delivered outcome in result, ORs
 * the sign bit into label and calls deleteFile again, passing this object as the continuation.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavDeleteFileResume extends ContinuationImpl {
    int label;
    Object result;
    final WebDavClient client;

    public WebDavDeleteFileResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.deleteFile(this);
    }
}
