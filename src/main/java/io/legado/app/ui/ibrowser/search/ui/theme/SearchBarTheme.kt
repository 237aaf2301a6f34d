/*
 * Picks a Material 3 color scheme and wraps content in MaterialTheme with it and the app
 * typography. The wallpaper-based dynamic scheme is used on Android 12 and later when dynamicColor
 * is true; otherwise the fixed dark or light scheme built from ThemeColors applies. Outside edit
 * mode it also paints the Activity's status bar with the scheme's primary color and sets its icon
 * appearance.
 */
package io.legado.app.ui.ibrowser.search.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * 深色模式颜色方案
 */
val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = Color(ThemeColors.darkPrimary.toULong()),
    tertiary = Color(ThemeColors.darkTertiary.toULong()),
    secondary = Color(ThemeColors.darkSecondary.toULong())
)

/**
 * 浅色模式颜色方案
 */
val LightColorScheme: ColorScheme = lightColorScheme(
    primary = Color(ThemeColors.lightPrimary.toULong()),
    tertiary = Color(ThemeColors.lightTertiary.toULong()),
    secondary = Color(ThemeColors.lightSecondary.toULong())
)

/**
 * 搜索栏主题组件
 *
 * 提供自适应的 Material 3 主题，支持：
 * - 动态色彩（Android 12+）
 * - 自动适应明暗主题
 * - 状态栏颜色同步
 * - 自定义排版系统
 *
 * @param darkTheme 是否使用深色主题，默认跟随系统
 * @param dynamicColor 是否使用动态色彩，默认启用（Android 12+）
 * @param content 主题包装的内容组件
 */
@Composable
fun SearchBarComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // 根据系统版本和设置选择颜色方案
    val colorScheme = when {
        // On API 30 with dynamicColor true this branch is skipped, and darkTheme alone picks the
        // fixed scheme.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    val view = LocalView.current

    // 同步状态栏颜色
    if (!view.isInEditMode) {
        // SideEffect runs after every committed composition, so the status bar follows any change
        // of scheme.
        SideEffect {
            // Expects the view's context to be the Activity itself; the cast throws otherwise.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            // A light status-bar appearance means dark icons, so dark icons are requested exactly
            // when darkTheme is true.
            WindowCompat.getInsetsController(window, view)
                .isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = ThemeTypography.appTypography,
        content = content
    )
}
