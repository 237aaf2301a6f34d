package io.legado.app.ui.ibrowser.global;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BrowserCryptoContinuation extends ContinuationImpl {
   Object result;
   int label;
   Object spilledValue;
   final BrowserState browserState;

   public BrowserCryptoContinuation(BrowserState browserState, Continuation completion) {
      super(completion);
      this.browserState = browserState;
   }

   /**
    * loadUpdateUrl is re-entered here, and its failures, the crypto exceptions among them,
    * pass straight out to the caller.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      // The returned value is either the final result or the suspension marker when loadUpdateUrl
      // pauses again.
      return browserState.loadUpdateUrl(this);
   }
}
