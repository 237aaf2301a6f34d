package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebBookParserBookInfoResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    Object savedD;
    Object savedE;
    int label;
    Object result;
    final WebBookParser parser;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object value = parser.parseBookInfo(null, null, false, this);
        // Only a completed value is a Result; wrapping the suspended marker would make
        // the caller treat suspension as a finished call.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return value;
    }

    public WebBookParserBookInfoResume(WebBookParser parser, Continuation completion) {
        super(completion);
        this.parser = parser;
    }
}
