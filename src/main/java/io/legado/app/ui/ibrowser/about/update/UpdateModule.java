/*
 * Holds one shared UpdateChecker, created by UpdateCheckerInitializer only on first access to the
 * Lazy value.
 */
package io.legado.app.ui.ibrowser.about.update;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class UpdateModule {

    public static final Lazy<UpdateChecker> lazyUpdateChecker = LazyKt.lazy(UpdateCheckerInitializer.INSTANCE);

}
