package io.legado.app.ui.ibrowser.about.update;

import com.google.firebase.crashlytics.internal.model.m1_2;

public abstract class UpdateModule {

    /**
     * Static final, so every caller shares one holder.
     */
    public static final stdlib.LazyValue lazyUpdateChecker = m1_2.x(UpdateCheckerInitializer.INSTANCE);

}
