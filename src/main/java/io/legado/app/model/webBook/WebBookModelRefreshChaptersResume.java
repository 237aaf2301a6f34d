package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WebBookModel.refreshChapters, holding six saved slots. Resuming stores the
 * delivered outcome, ORs the sign bit into label and calls refreshChapters with three nulls and
 * itself, returning its value.
 */
public final class WebBookModelRefreshChaptersResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    Object savedD;
    Object savedE;
    Object savedF;
    int label;
    Object result;
    final WebBookModel model;

    public WebBookModelRefreshChaptersResume(WebBookModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return model.refreshChapters(null, null, null, this);
    }
}
