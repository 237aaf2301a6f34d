package io.legado.app.ui.ibrowser;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each ComposableLambda is built once at class load, and every caller shares it.
 */
public abstract class MainComposables {

    public static final ComposableLambda titleComposable = ComposableLambdaKt.composableLambdaInstance(-29794196, false, TitleComposableLambda.INSTANCE);
    public static final ComposableLambda contentComposable = ComposableLambdaKt.composableLambdaInstance(-333651731, false, ContentComposableLambda.INSTANCE);

}
