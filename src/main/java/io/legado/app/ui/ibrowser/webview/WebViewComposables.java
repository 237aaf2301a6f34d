package io.legado.app.ui.ibrowser.webview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WebViewComposables {
   public static final ComposableLambda errorComposable;
   public static final ComposableLambda loadingComposable;
   public static final ComposableLambda progressComposable;
   public static final ComposableLambda urlBarComposable;

   static {
      // The four lambdas are built once at class load and reused, and each key is distinct so
      // Compose keeps their groups separate.
      urlBarComposable = ComposableLambdaKt.composableLambdaInstance(-1356003640, false, UrlBarLambda.INSTANCE);
      loadingComposable = ComposableLambdaKt.composableLambdaInstance(1923502664, false, LoadingLambda.INSTANCE);
      progressComposable = ComposableLambdaKt.composableLambdaInstance(1734603711, false, ProgressLambda.INSTANCE);
      errorComposable = ComposableLambdaKt.composableLambdaInstance(1892433837, false, ErrorLambda.INSTANCE);
   }
}
