/*
 * Continuation for WebDavClient.syncFiles. It holds two saved slots besides label and result. A
 * resume stores the outcome, sets label's top bit and calls syncFiles again with this object.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavSyncFilesResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final WebDavClient client;

    public WebDavSyncFilesResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.syncFiles(this);
    }
}
