/*
 * Continuation for WebBookModel.getCachedChapter with four saved slots. A resume stores the
 * outcome in result, sets label's sign bit, then calls getCachedChapter with four nulls and
 * itself.
 */
package io.legado.app.model.webBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebBookModelCachedChapterResume extends ContinuationImpl {
    Object savedA;
    Object savedB;
    Object savedC;
    Object savedD;
    int label;
    Object result;
    final WebBookModel model;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only bit 31, so label turns negative while its lower 31 bits keep their
        // prior value.
        label |= 0x80000000;
        Object value = model.getCachedChapter(null, null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        // getCachedChapter yields its Result, and the suspended marker is returned as is.
        return value;
    }

    public WebBookModelCachedChapterResume(WebBookModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }
}
