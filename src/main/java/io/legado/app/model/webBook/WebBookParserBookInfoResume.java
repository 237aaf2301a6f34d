package io.legado.app.model.webBook;

public final class WebBookParserBookInfoResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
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
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return value;
    }

    public WebBookParserBookInfoResume(WebBookParser parser, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.parser = parser;
    }
}
