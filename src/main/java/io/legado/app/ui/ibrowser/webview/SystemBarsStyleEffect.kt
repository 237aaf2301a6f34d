/*
 * Styles the system bars only while the screen is in the foreground: a transparent status bar and
 * a navigation bar coloured for night or day theme, both with the requested icon tint.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

fun SystemBarsStyleEffect(
    isNightTheme: Boolean,
    systemUiController: SystemUiController,
    useDarkIcons: Boolean,
    isForeground: State<Boolean>
) {
    if(!isForeground.value){
        return
    }
    val navColor = if(isNightTheme) Color(28,27,31) else Color(255,251,254)
    systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = useDarkIcons)
    systemUiController.setNavigationBarColor(color = navColor , darkIcons = useDarkIcons)
}
