/*
 * Builds the settings list from R.xml.settings and routes each tap by the preference key. Most
 * keys open a management or config activity. The two clear actions first ask for confirmation in
 * an alert, then call the ConfigViewModel shared with the host activity. The userAgent key opens
 * an editable dialog that writes or removes the stored value. Whether or not the key matches, the
 * click is still passed on to the base class handler.
 */
package io.legado.app.ui.ibrowser.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import dialogs.alert
import io.legado.app.R
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity
import io.legado.app.ui.config.ConfigActivity
import io.legado.app.ui.config.ConfigViewModel
import io.legado.app.ui.dict.rule.DictRuleActivity
import io.legado.app.ui.replace.ReplaceRuleActivity
import io.legado.app.ui.widget.dialog.WaitDialog
import io.legado.app.utils.putPrefString
import io.legado.app.utils.removePref
import io.legado.app.utils.startActivity

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * The view model is scoped to the host activity, not to this fragment, so it is shared with
     * the activity.
     */
    private val configViewModel by activityViewModels<ConfigViewModel>()
    private val waitDialog by lazy { WaitDialog(requireContext()) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // A key that matches no branch does nothing here, so these strings must match the keys
        // declared in R.xml.settings.
        when (preference.key) {
            "dictRuleManage" -> {
                startActivity<DictRuleActivity>()
            }
            "cleanCache" -> {
                // The cache is cleared only after the user taps OK, and the cancel button leaves
                // it untouched.
                requireContext().alert(R.string.clear_cache, R.string.sure_del) {
                    okButton {
                        configViewModel.clearCache()
                    }
                    noButton()
                }
            }
            "other_setting" -> {
                // This branch and theme_setting both open ConfigActivity and differ only in the
                // configTag extra, here "otherConfig".
                startActivity(Intent(context, ConfigActivity::class.java).apply {
                    putExtra("configTag", "otherConfig")
                })
            }
            "readRecord" -> {
                startActivity<ReadRecordActivity>()
            }
            "exit" -> {
                // This finishes only the host activity, which closes the settings screen.
                activity?.finish()
            }
            "userAgent" -> {
                requireActivity().alert(getString(R.string.user_agent)) {
                    val alertBinding = DialogEditTextBinding.inflate(layoutInflater).apply {
                        editView.hint = getString(R.string.user_agent)
                        // The field starts with the current AppConfig.userAgent so that the user
                        // edits the existing value.
                        editView.setText(AppConfig.userAgent)
                    }
                    customView { alertBinding.root }
                    okButton {
                        // A null, empty or whitespace-only entry, such as "   ", removes the
                        // userAgent preference instead of saving a blank string.
                        val userAgent = alertBinding.editView.text?.toString()
                        if (!userAgent.isNullOrBlank()) {
                            putPrefString("userAgent", userAgent)
                        } else {
                            removePref("userAgent")
                        }
                    }
                    noButton()
                }
            }
            "clearWebViewData" -> {
                requireActivity().alert(R.string.clear_webview_data, R.string.sure_del) {
                    okButton {
                        configViewModel.clearWebViewData()
                    }
                    noButton()
                }
            }
            "txtTocRuleManage" -> {
                startActivity<TxtTocRuleActivity>()
            }
            "replaceManage" -> {
                startActivity<ReplaceRuleActivity>()
            }
            "bookSourceManage" -> {
                startActivity<BookSourceActivity>()
            }
            "theme_setting" -> {
                startActivity(Intent(context, ConfigActivity::class.java).apply {
                    putExtra("configTag", "themeConfig")
                })
            }
        }
        // The base result is returned instead of a fixed true, so the default handling of a
        // preference, such as its intent, still runs after the branches above.
        return super.onPreferenceTreeClick(preference)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 禁用滚动时的阴影
        listView.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
