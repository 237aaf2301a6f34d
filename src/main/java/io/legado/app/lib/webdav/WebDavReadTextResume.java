package io.legado.app.lib.webdav;

public final class WebDavReadTextResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final WebDavClient client;

    public WebDavReadTextResume(WebDavClient client, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) throws WebDavException {
        this.result = result;
        // Marks this as a resumption; without the bit readText would build a fresh state and start
        // over.
        label |= 0x80000000;
        return client.readText(null, null, this);
    }
}
