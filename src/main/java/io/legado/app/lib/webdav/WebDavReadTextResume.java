/*
 * Continuation for WebDavClient.readText. Each resume saves the outcome, sets label's sign bit and
 * calls readText with two nulls and itself. Any WebDavException propagates to whoever resumed this
 * continuation.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavReadTextResume extends ContinuationImpl {
    int label;
    Object result;
    final WebDavClient client;

    public WebDavReadTextResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) throws WebDavException {
        this.result = result;
        label |= 0x80000000;
        return client.readText(null, null, this);
    }
}
