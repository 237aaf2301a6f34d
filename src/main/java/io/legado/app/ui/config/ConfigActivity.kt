/*
 * Shows one of two preference screens inside a single fragment, and switches between day and night
 * when the night setting changes. The activity picks the XML resource from the intent and passes
 * it to the fragment as an argument. The fragment loads that resource and listens to the shared
 * preferences from creation to destruction.
 */
package io.legado.app.ui.config

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import io.legado.app.R
import io.legado.app.help.config.ThemeConfig

/** The theme settings ("configTag" "themeConfig") or the other settings ("otherConfig"). */
class ConfigActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, so a fragment that was restored after recreation is not
        // replaced by a new one.
        if (savedInstanceState == null) {
            // Any other tag, including a missing extra, gives the other settings.
            val preferences = if (intent.getStringExtra("configTag") == "themeConfig") R.xml.pref_config_theme else R.xml.pref_config_other
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ConfigFragment().apply { arguments = Bundle().apply { putInt("preferences", preferences) } })
                .commit()
        }
    }

    class ConfigFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(requireArguments().getInt("preferences"))
            // Registered here and removed in onDestroy, so the listener stays active for the
            // fragment's whole life and not only while it is visible.
            preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onDestroy() {
            preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
            super.onDestroy()
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // Only the night-theme key triggers an action here.
            if (key == "isNightTheme") ThemeConfig.applyDayNight(requireContext())
        }
    }
}
