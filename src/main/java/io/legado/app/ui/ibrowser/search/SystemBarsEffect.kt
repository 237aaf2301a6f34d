/*
 * Suspending effect that changes the system bars only while the screen is marked foreground. It
 * makes the status bar transparent and sets the navigation bar to a fixed dark or light color
 * chosen by nightTheme. The darkness of the bar icons comes from useDarkIcons.
 */
package io.legado.app.ui.ibrowser.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

class SystemBarsEffect(
    private val nightTheme: Boolean,
    private val systemUiController: SystemUiController,
    private val useDarkIcons: Boolean,
    private val isForeground: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        // When not in the foreground, the bars are left unchanged.
        if(isForeground.value) {
            val systemBarsColor = if(nightTheme) Color(28, 27, 31) else Color(255, 251, 254)
            systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = useDarkIcons)
            systemUiController.setNavigationBarColor(color = systemBarsColor, darkIcons = useDarkIcons)
        }
    }
}
