/*
 * Carries the state of BookSourceHelper.process between suspensions. label marks the resume point,
 * local0 to local3 are saved slots, and result holds the value the paused step resumed with.
 */
package io.legado.app.help.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceSuspendContinuation extends ContinuationImpl {
  int label;

  Object local0;

  Object local1;

  Object local2;

  Object local3;

  Object result;

  public SourceSuspendContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // sign bit marks this call as a resumption
    this.label |= 0x80000000;
    // Calls process again with this object so it continues from its saved state.
    return BookSourceHelper.process(null, this);
  }
}
