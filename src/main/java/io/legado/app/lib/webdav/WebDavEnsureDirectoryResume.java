/*
 * Continuation for WebDavClient.ensureDirectory. On each resume the outcome goes into result,
 * label gains its sign bit, and ensureDirectory is called again with this object. Its return value
 * is passed straight back.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavEnsureDirectoryResume extends ContinuationImpl {
    int label;
    Object result;
    final WebDavClient client;

    public WebDavEnsureDirectoryResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.ensureDirectory(this);
    }
}
