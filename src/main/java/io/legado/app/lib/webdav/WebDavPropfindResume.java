package io.legado.app.lib.webdav;

import java.time.format.DateTimeFormatter;

public final class WebDavPropfindResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedA;
    int label;
    Object result;
    final WebDavClient client;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets propfind see that it is being resumed with this object rather
        // than called anew.
        label |= 0x80000000;
        WebDavClient client = this.client;
        DateTimeFormatter formatter = WebDavClient.dateFormatter;
        return client.propfind(null, 0, this);
    }

    public WebDavPropfindResume(WebDavClient client, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.client = client;
    }
}
