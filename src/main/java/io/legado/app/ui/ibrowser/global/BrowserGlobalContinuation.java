/*
 * Keeps the resume state for the suspending BrowserState.loadInspireWords call: invokeSuspend
 * stores the delivered result, flags label and hands this same object back to loadInspireWords so
 * it can carry on.
 */
package io.legado.app.ui.ibrowser.global;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BrowserGlobalContinuation extends ContinuationImpl {
   Object result;
   int label;
   final BrowserState browserState;

   public BrowserGlobalContinuation(BrowserState browserState, Continuation completion) {
      super(completion);
      this.browserState = browserState;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return browserState.loadInspireWords(this);
   }
}
