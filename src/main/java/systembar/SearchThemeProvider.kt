package systembar

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/** The system bars of the browser's pages. */
object SearchThemeProvider {
    val current: SystemUiController
        @Composable get() = rememberSystemUiController()
}
