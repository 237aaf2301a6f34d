/*
 * Builds six Compose colours once in the static initializer, as light and dark pairs of primary,
 * secondary and tertiary; ColorKt.Color reads each long as a packed ARGB value.
 */
package io.legado.app.ui.ibrowser.search.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
   public static final long lightTertiary;
   public static final long darkTertiary;
   public static final long lightPrimary;
   public static final long darkPrimary;
   public static final long darkSecondary;
   public static final long lightSecondary;

   static {
      darkPrimary = ColorKt.Color(4291869951L);
      darkTertiary = ColorKt.Color(4291609308L);
      darkSecondary = ColorKt.Color(4293900488L);
      lightPrimary = ColorKt.Color(4284895396L);
      lightTertiary = ColorKt.Color(4284636017L);
      lightSecondary = ColorKt.Color(4286403168L);
   }
}
