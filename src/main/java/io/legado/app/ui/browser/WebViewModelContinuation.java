/*
 * Suspended-call state for WebViewModel.execute: it keeps the step label and the last result, and
 * on resume re-enters execute with itself as the continuation.
 */
package io.legado.app.ui.browser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of a WebViewModel call.
public final class WebViewModelContinuation extends ContinuationImpl {
    int label;
    Object result;
    final WebViewModel webViewModel;

    public WebViewModelContinuation(WebViewModel browserViewModel, Continuation continuation) {
        super(continuation);
        this.webViewModel = browserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, so label 1 becomes 0x80000001 while the
        // low bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return WebViewModel.execute(this.webViewModel, null, this);
    }
}
