package io.legado.app.ui.ibrowser.bottom;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Both lambdas are created once at class load and shared by every caller.
 */
public abstract class BottomBarComposables {

    public static final ComposableLambda barComposable = ComposableLambdaKt.composableLambdaInstance(861529145, false, BarLambda.INSTANCE);
    public static final ComposableLambda barSelectedComposable = ComposableLambdaKt.composableLambdaInstance(-1661381642, false, BarSelectedLambda.INSTANCE);

}
