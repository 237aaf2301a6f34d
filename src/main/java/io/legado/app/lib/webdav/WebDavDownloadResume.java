/*
 * Continuation for WebDavClient.download. invokeSuspend keeps the outcome in result, sets label's
 * top bit without touching its lower bits, and re-enters download with itself. Completion is
 * resumed once that work ends.
 */
package io.legado.app.lib.webdav;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebDavDownloadResume extends ContinuationImpl {
    Object savedA;
    int label;
    Object result;
    final WebDavClient client;

    public WebDavDownloadResume(WebDavClient client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return client.download(this);
    }
}
