package io.legado.app.ui.ibrowser.historyAndBookMark;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HistorySheetComposables {
   public static final ComposableLambda bannerComposable;
   public static final ComposableLambda sheetComposable;

   static {
      // Created once when the class loads, so every composition shares these two instances.
      sheetComposable = ComposableLambdaKt.composableLambdaInstance(-814162425, false, HistorySheetLambda.INSTANCE);
      bannerComposable = ComposableLambdaKt.composableLambdaInstance(-1748449189, false, HistoryBannerLambda.INSTANCE);
   }
}
