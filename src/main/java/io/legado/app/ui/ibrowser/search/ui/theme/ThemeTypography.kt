/*
 * A Material 3 typography that differs from the library default only in its large body text.
 */
package io.legado.app.ui.ibrowser.search.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ThemeTypography {
      private val bodyStyle = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.5.sp
      )
      /**
       * Styles not passed here keep the Typography constructor's defaults.
       */
      val appTypography = Typography(bodyLarge = bodyStyle)
}
