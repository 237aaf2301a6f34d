package io.legado.app.lib.webdav;

public final class WebDavCopyFileResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final WebDavClient client;

    public WebDavCopyFileResume(WebDavClient client, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.client = client;
    }

    /**
     * A WebDavException thrown by copyFile on resume reaches the completion as a failed result.
     */
    @Override
    public final Object invokeSuspend(Object result) throws WebDavException {
        this.result = result;
        label |= 0x80000000;
        return client.copyFile(null, null, this);
    }
}
