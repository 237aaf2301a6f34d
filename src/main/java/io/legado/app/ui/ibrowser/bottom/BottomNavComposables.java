package io.legado.app.ui.ibrowser.bottom;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each tab lambda is created once at class load and shared. Every field here passes a distinct
 * integer key, and new fields should keep theirs distinct too.
 */
public abstract class BottomNavComposables {

    public static final ComposableLambda homeTabComposable = ComposableLambdaKt.composableLambdaInstance(-2146019437, false, HomeTabLambda.INSTANCE);
    public static final ComposableLambda shelfTabComposable = ComposableLambdaKt.composableLambdaInstance(1558759292, false, ShelfTabLambda.INSTANCE);
    public static final ComposableLambda findTabComposable = ComposableLambdaKt.composableLambdaInstance(-617157029, false, FindTabLambda.INSTANCE);
    public static final ComposableLambda mineTabComposable = ComposableLambdaKt.composableLambdaInstance(-896672593, false, MineTabLambda.INSTANCE);
    public static final ComposableLambda tabIndicatorComposable = ComposableLambdaKt.composableLambdaInstance(2533314, false, TabIndicatorLambda.INSTANCE);
    public static final ComposableLambda tabBadgeComposable = ComposableLambdaKt.composableLambdaInstance(-674022375, false, TabBadgeLambda.INSTANCE);

}
