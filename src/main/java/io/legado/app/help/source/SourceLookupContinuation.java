/*
 * Carries the state of BookSourceHelper.lookup between suspensions: label marks the resume point,
 * local0 is one saved slot, and result holds the resumed value.
 */
package io.legado.app.help.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLookupContinuation extends ContinuationImpl {
  int label;

  Object local0;

  Object result;

  public SourceLookupContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // sign bit marks this call as a resumption
    this.label |= 0x80000000;
    // Calls lookup again with this object so it continues from the stored state.
    return BookSourceHelper.lookup(null, this);
  }
}
