package io.legado.app.lib.webdav;

/**
 * Resume state for a suspended moveFile call; errors it throws on resume surface as
 * WebDavException.
 */
public final class WebDavMoveFileResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final WebDavClient client;

    public WebDavMoveFileResume(WebDavClient client, kotlin.coroutines.Continuation completion) {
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
