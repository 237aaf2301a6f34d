package io.legado.app.ui.ibrowser.historyAndBookMark;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HistoryItemComposables {
   public static final ComposableLambda placeholderComposable;

   static {
      // A single shared instance, passed false, so it is not tracked for recomposition.
      placeholderComposable = ComposableLambdaKt.composableLambdaInstance(-129658663, false, HistoryPlaceholderLambda.INSTANCE);
   }
}
