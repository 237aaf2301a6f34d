/*
 * Continuation for WebDavClient.moveFile. On resume it keeps the outcome, sets label's top bit and
 * calls moveFile with two nulls and itself. A WebDavException thrown there leaves invokeSuspend
 * unchanged.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavMoveFileResume extends ContinuationImpl {
    int label;
    Object result;
    final WebDavClient client;

    public WebDavMoveFileResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) throws WebDavException {
        this.result = result;
        label |= 0x80000000;
        return client.moveFile(null, null, this);
    }
}
