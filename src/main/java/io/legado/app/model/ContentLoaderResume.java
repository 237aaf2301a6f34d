package io.legado.app.model;

public final class ContentLoaderResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final ContentLoader loader;

    public ContentLoaderResume(ContentLoader loader, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; loadContent clears it and continues from the stored label
        // value.
        label |= 0x80000000;
        return loader.loadContent(null, null, this);
    }
}
