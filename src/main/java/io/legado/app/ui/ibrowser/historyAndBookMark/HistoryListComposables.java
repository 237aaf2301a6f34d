package io.legado.app.ui.ibrowser.historyAndBookMark;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HistoryListComposables {
   public static final ComposableLambda listComposable;

   static {
      // Built once when the class loads, so every recomposition reuses this same lambda instance.
      listComposable = ComposableLambdaKt.composableLambdaInstance(1780468425, false, HistoryListLambda.INSTANCE);
   }
}
