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
        Object value = model.loadBookInfo(this, null, null, false);
        // The suspended marker must pass through unwrapped so the caller sees suspension; any
        // finished value is boxed into a Result.
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return kotlin.Result.box_impl(value);
    }

    public WebBookModelBookInfoResume(WebBookModel model, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.model = model;
    }
}
