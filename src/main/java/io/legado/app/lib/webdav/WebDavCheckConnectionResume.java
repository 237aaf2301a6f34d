/*
 * Continuation for WebDavClient.checkConnection. Each resume stores the delivered outcome in
 * result, sets the top bit of label and calls checkConnection again with this object as its
 * continuation.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavCheckConnectionResume extends ContinuationImpl {
    Object savedA;
    int label;
    Object result;
    final WebDavClient client;

    public WebDavCheckConnectionResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.checkConnection(this);
    }
}
