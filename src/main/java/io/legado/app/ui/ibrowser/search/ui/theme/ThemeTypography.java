package io.legado.app.ui.ibrowser.search.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class ThemeTypography {
   public static final Typography appTypography;

   static {
      SystemFontFamily family = FontFamily.Companion.getDefault();
      FontWeight normal = FontWeight.Companion.getNormal();
      long fontSize = TextUnitKt.getSp(18);
      long lineHeight = TextUnitKt.getSp(24);
      long letterSpacing = TextUnitKt.getSp(0.5D);
      // Only font size, weight, family, letter spacing and line height are set; every other text
      // attribute keeps its default.
      TextStyle bodyStyle = new TextStyle(0L, fontSize, normal, null, null, family, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16645977, null);
      // bodyStyle fills the bodyLarge slot, while the remaining styles keep the Material 3
      // defaults.
      appTypography = new Typography(null, null, null, null, null, null, null, null, null, bodyStyle, null, null, null, null, null, 32255, null);
   }
}
