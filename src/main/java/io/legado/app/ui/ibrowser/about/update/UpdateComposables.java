package io.legado.app.ui.ibrowser.about.update;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each ComposableLambda is built once at class load, and every caller shares it.
 */
public abstract class UpdateComposables {

    public static final ComposableLambda titleComposable = ComposableLambdaKt.composableLambdaInstance(293438898, false, UpdateTitleLambda.INSTANCE);
    public static final ComposableLambda contentComposable = ComposableLambdaKt.composableLambdaInstance(-1649749395, false, UpdateContentLambda.INSTANCE);

}
