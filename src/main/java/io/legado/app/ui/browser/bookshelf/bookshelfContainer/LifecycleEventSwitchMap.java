/*
 * Builds, once at class load, a table from each Lifecycle.Event ordinal to a switch label:
 * ON_START gives 1, ON_STOP gives 2, other events 0.
 */
package io.legado.app.ui.browser.bookshelf.bookshelfContainer;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle event ordinals to switch case labels.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // A NoSuchFieldError for either constant is ignored, leaving that slot at 0.
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
