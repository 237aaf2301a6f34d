/*
 * Compose content for BrowserComposeActivity: a full-screen Surface in the theme's background
 * color that shows BrowserMainScreen with the intent's "source" extra.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BrowserActivityLambda(private val activity: BrowserComposeActivity) : @Composable () -> Unit {
    @Composable
    public override fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
        ) {
            // A missing extra becomes an empty string, so BrowserMainScreen always receives a
            // non-null value.
            val source: String = activity.intent.getStringExtra("source") ?: ""
            BrowserMainScreen(source)
        }
    }
}
