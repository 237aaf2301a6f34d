package io.legado.app.ui.ibrowser.search.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
   public static final long background;
   public static final long onPrimary;
   public static final long onSecondary;
   public static final long primary;
   public static final long secondary;
   public static final long surface;

   static {
      // Color(long) reads each literal as a 32-bit ARGB value, and the results are packed Compose
      // colour longs rather than raw ints.
      primary = ColorKt.Color(4291869951L);
      onPrimary = ColorKt.Color(4291609308L);
      secondary = ColorKt.Color(4293900488L);
      onSecondary = ColorKt.Color(4284895396L);
      background = ColorKt.Color(4284636017L);
      surface = ColorKt.Color(4286403168L);
   }
}
