/*
 * Styles the system bars while the screen is in the foreground, making the status bar transparent
 * and the navigation bar the theme background colour.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import theme.ThemeUtils

@Composable
fun StatusBarStyleEffect(
    context: Context,
    systemUiController: SystemUiController,
    useDarkIcons: Boolean,
    isForeground:MutableState<Boolean>
) {
    // The effect is keyed only on the foreground flag, so it reruns when the flag flips. A change
    // to useDarkIcons alone does not reapply the colours, and moving to the background resets
    // nothing.
    LaunchedEffect(isForeground.value) {
        if (isForeground.value) {
            val color = ThemeUtils.getBackgroundColor(context)
            systemUiController.apply {
                setStatusBarColor(Color.Transparent, useDarkIcons)
                setNavigationBarColor(Color(color), useDarkIcons)
            }
        }
    }
}
