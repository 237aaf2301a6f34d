/*
 * Carries the state of BookMerger.merge between suspensions. label marks where to continue, local0
 * to local4 are slots for values kept across a pause, and result receives the value the paused
 * step resumed with.
 */
package io.legado.app.help.book;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookSuspendContinuation extends ContinuationImpl {
  int label;

  Object local0;

  Object local1;

  Object local2;

  Object local3;

  Object local4;

  Object result;

  final BookMerger outer;

  public BookSuspendContinuation(BookMerger outer, Continuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // sign bit marks this call as a resumption
    this.label |= 0x80000000;
    // Re-enters merge with this object so it can continue from the stored label and slots.
    return this.outer.merge(null, null, this);
  }
}
