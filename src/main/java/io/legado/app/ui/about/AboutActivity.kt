/*
 * Shows the about screen as a Compose column themed by SearchBarComposeTheme: the app name, the
 * version string, a description and a button for the crash logs. Everything is built once in
 * onCreate. The crash logs open as a fragment dialog on the activity's supportFragmentManager, so
 * they live under this activity.
 */
package io.legado.app.ui.about

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.legado.app.R
import io.legado.app.ui.ibrowser.about.MyCrashLogsDialog
import io.legado.app.ui.ibrowser.search.ui.theme.SearchBarComposeTheme
import io.legado.app.utils.DialogUtils

/** The about screen: the app's name, version and description, and its crash logs. */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once before composition, so the text keeps whatever DialogUtils returned at
        // creation.
        val version = DialogUtils.getAppVersion(this)
        setContent {
            SearchBarComposeTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // The 24 dp padding frames the content, and each child is spaced 12 dp from
                    // the next.
                    Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
                        Text(version)
                        Text(stringResource(R.string.about_description))
                        // Each tap shows a new dialog under the tag "crashLogs"; repeated taps
                        // stack instances.
                        TextButton(onClick = { MyCrashLogsDialog().show(supportFragmentManager, "crashLogs") }) {
                            Text(stringResource(R.string.crash_log))
                        }
                    }
                }
            }
        }
    }
}
