package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WebBookParser.parseChapters with six saved slots. On resume it records the
 * outcome, sets label's top bit and calls parseChapters with three nulls and this object.
 */
public final class WebBookParserChaptersResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    Object savedD;
    Object savedE;
    Object savedF;
    int label;
    Object result;
    final WebBookParser parser;

    public WebBookParserChaptersResume(WebBookParser parser, Continuation completion) {
        super(completion);
        this.parser = parser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return parser.parseChapters(null, null, null, this);
    }
}
