/*
 * Continuation for WebDavClient.upload. On resume the outcome is stored in result, label's sign
 * bit is set, and upload is called again with this object as continuation.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavUploadResume extends ContinuationImpl {
    int label;
    Object result;
    final WebDavClient client;

    public WebDavUploadResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.upload(this);
    }
}
