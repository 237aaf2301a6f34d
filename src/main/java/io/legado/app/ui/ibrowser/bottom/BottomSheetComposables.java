package io.legado.app.ui.ibrowser.bottom;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Created once at class load and shared by every caller.
 */
public abstract class BottomSheetComposables {

    public static final ComposableLambda sheetComposable = ComposableLambdaKt.composableLambdaInstance(203236402, false, SheetLambda.INSTANCE);

}
