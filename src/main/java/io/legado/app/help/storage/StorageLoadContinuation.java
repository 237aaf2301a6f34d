/*
 * Carries the state of StorageManager.load between suspensions. It keeps only label, for the
 * resume point, and result, for the value the paused step resumed with.
 */
package io.legado.app.help.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageLoadContinuation extends ContinuationImpl {
  int label;

  Object result;

  final StorageManager outer;

  public StorageLoadContinuation(StorageManager outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // sign bit marks this call as a resumption
    this.label |= 0x80000000;
    // Calls load again with this object so it continues from the saved label.
    return this.outer.load(null, null, this);
  }
}
