package io.legado.app.model.webBook;

public final class WebBookModelBookInfoResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    Object savedD;
    Object savedE;
    int label;
    Object result;
    final WebBookModel model;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object value = model.loadBookInfo(null, null, false, this);
        // The suspended marker must pass through unwrapped so the caller sees suspension; a
        // finished value is the Result that loadBookInfo returns.
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return value;
    }

    public WebBookModelBookInfoResume(WebBookModel model, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.model = model;
    }
}
