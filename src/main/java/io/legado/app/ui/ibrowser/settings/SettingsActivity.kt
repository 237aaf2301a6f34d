/*
 * Shows the browser settings screen: it sets the themed background on its container, then puts the
 * settings fragment into the R.id.settings slot.
 */
package io.legado.app.ui.ibrowser.settings

import android.os.Bundle
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivitySettingsBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding
import theme.ThemeUtils

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    override val binding by viewBinding(ActivitySettingsBinding::inflate)

    override fun initView(savedInstanceState: Bundle?) {
        binding.container.background = ThemeUtils.getBackgroundDrawable(this)

        // Reusing the fragment found by its tag keeps any restored instance instead of adding a
        // second copy.
        val fragment = supportFragmentManager.findFragmentByTag("settingsFragment") ?: SettingsFragment()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings, fragment, "settingsFragment")
            .commit()
    }
}
