/*
 * Continuation for WebDavClient.makeDirectories. Each resume records the delivered outcome in
 * result, sets label's sign bit and calls makeDirectories again with this object, returning
 * whatever that call returns.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavMakeDirectoriesResume extends ContinuationImpl {
    Object savedA;
    int label;
    Object result;
    final WebDavClient client;

    public WebDavMakeDirectoriesResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.makeDirectories(this);
    }
}
