/*
 * Continuation for WebDavClient.propfind. Resuming stores the outcome in result, ORs bit 31 into
 * label and re-enters propfind with null, zero and this object, returning its value.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavPropfindResume extends ContinuationImpl {
    Object savedA;
    int label;
    Object result;
    final WebDavClient client;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.propfind(null, 0, this);
    }

    public WebDavPropfindResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }
}
