/*
 * Carries the state of StorageManager.save between suspensions. label marks the resume point,
 * local0 and local1 keep two values across a pause, and result holds the resumed value.
 */
package io.legado.app.help.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageSaveContinuation extends ContinuationImpl {
  int label;

  Object local0;

  Object local1;

  Object result;

  final StorageManager outer;

  public StorageSaveContinuation(StorageManager outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // sign bit marks this call as a resumption
    this.label |= 0x80000000;
    // Re-enters save with this object so it can continue from its stored label and slots.
    return this.outer.save(null, this);
  }
}
