package io.legado.app.ui.ibrowser.historyAndBookMark;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HistoryBookmarkComposables {
   public static final ComposableLambda dialogComposable;
   public static final ComposableLambda menuComposable;
   public static final ComposableLambda toolbarComposable;

   static {
      // Each lambda is built once at class load, and the integer keys must stay distinct so
      // Compose can tell the groups apart.
      toolbarComposable = ComposableLambdaKt.composableLambdaInstance(1558362583, false, HistoryToolbarLambda.INSTANCE);
      menuComposable = ComposableLambdaKt.composableLambdaInstance(1293715093, false, HistoryMenuLambda.INSTANCE);
      dialogComposable = ComposableLambdaKt.composableLambdaInstance(-1781398205, false, HistoryDialogLambda.INSTANCE);
   }
}
