package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WebBookParser.parseToc with six saved slots. A resume stores the outcome in
 * result, sets the sign bit of label and re-enters parseToc with three nulls and itself.
 */
public final class WebBookParserTocResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    Object savedD;
    Object savedE;
    Object savedF;
    int label;
    Object result;
    final WebBookParser parser;

    public WebBookParserTocResume(WebBookParser parser, Continuation completion) {
        super(completion);
        this.parser = parser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return parser.parseToc(null, null, null, this);
    }
}
