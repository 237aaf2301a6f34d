/*
 * Fragment shortcuts to edit the default preferences and to start an activity by its class.
 */
package io.legado.app.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.putPrefString(key: String, value: String) =
    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(key, value).apply()

fun Fragment.removePref(key: String) =
    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().remove(key).apply()

/**
 * The reified type alone names the activity to start.
 */
inline fun <reified T : android.app.Activity> Fragment.startActivity() =
    startActivity(Intent(requireContext(), T::class.java))
