package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebBookModelBookInfoResume extends ContinuationImpl {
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
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return value;
    }

    public WebBookModelBookInfoResume(WebBookModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }
}
