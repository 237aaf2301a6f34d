package io.legado.app.ui.ibrowser.global;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import coroutines.ContinuationImpl;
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
    * The crypto exceptions are declared because loadUpdateUrl is re-entered here and its failures
    * pass straight out to the caller.
    */
   @Override
   public final Object invokeSuspend(Object result) throws InvalidAlgorithmParameterException, InvalidKeyException,
         BadPaddingException, IllegalBlockSizeException {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      // The returned value is either the final result or the suspension marker when loadUpdateUrl
      // pauses again.
      return browserState.loadUpdateUrl(this);
   }
}
