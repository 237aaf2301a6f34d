package io.legado.app.ui.ibrowser.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchComposables {
   public static final ComposableLambda searchScreenComposable;
   public static final ComposableLambda suggestionComposable;

   static {
      // Both lambdas are created once at class load and shared; their keys must differ.
      searchScreenComposable = ComposableLambdaKt.composableLambdaInstance(-1904174297, false, SearchScreenLambda.INSTANCE);
      suggestionComposable = ComposableLambdaKt.composableLambdaInstance(76775810, false, SuggestionLambda.INSTANCE);
   }
}
