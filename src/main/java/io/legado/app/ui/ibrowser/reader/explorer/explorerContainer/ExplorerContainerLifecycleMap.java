/*
 * Sizes an int array to the Lifecycle.Event constants and marks ON_START with 1 and ON_STOP with
 * 2. Other ordinals keep 0, and each NoSuchFieldError catch leaves an entry unset instead of
 * failing.
 */
package io.legado.app.ui.ibrowser.reader.explorer.explorerContainer;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle event ordinals to switch case indices.
public abstract class ExplorerContainerLifecycleMap {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] ordinals = new int[Lifecycle.Event.values().length];
      try {
         ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
   }
}
