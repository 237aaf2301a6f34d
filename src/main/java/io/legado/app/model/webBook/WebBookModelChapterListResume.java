package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WebBookModel.loadChapterList, holding six saved slots. Each resume saves the
 * outcome, sets label's top bit and re-enters loadChapterList with three nulls and this object.
 */
public final class WebBookModelChapterListResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    Object savedD;
    Object savedE;
    Object savedF;
    int label;
    Object result;
    final WebBookModel model;

    public WebBookModelChapterListResume(WebBookModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return model.loadChapterList(null, null, null, this);
    }
}
