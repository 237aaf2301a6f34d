package io.legado.app.model;

/**
 * Resume state for a suspended load call; label picks the step, and savedA and savedB hold its
 * values.
 */
public final class TextChapterLoaderResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedA;
    Object savedB;
    int label;
    Object result;
    final TextChapterLoader loader;

    public TextChapterLoaderResume(TextChapterLoader loader, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return loader.load(null, null, null, this);
    }
}
