/*
 * Continuation for WebDavClient.copyFile. On resume it records the outcome, sets label's top bit
 * and re-enters copyFile with two null arguments and itself. A WebDavException from that call
 * propagates out of invokeSuspend.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavCopyFileResume extends ContinuationImpl {
    int label;
    Object result;
    final WebDavClient client;

    public WebDavCopyFileResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) throws WebDavException {
        this.result = result;
        label |= 0x80000000;
        return client.copyFile(null, null, this);
    }
}
