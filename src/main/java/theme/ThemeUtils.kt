/*
 * Reads the window background and colours from a context's theme. An attribute that resolves to a
 * resource is loaded from it; otherwise its raw data is taken as the value.
 */
package theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

object ThemeUtils {
    /** The theme's window background. */
    fun getBackgroundDrawable(context: Context): Drawable? {
        val value = TypedValue()
        // The true argument follows references through to the final value.
        context.theme.resolveAttribute(android.R.attr.windowBackground, value, true)
        return if (value.resourceId != 0) context.getDrawable(value.resourceId)
        else android.graphics.drawable.ColorDrawable(value.data)
    }

    /** The ARGB colour of the theme attribute [attr]. */
    private fun color(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // For a colour state list resource, getColor gives its default colour.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    fun getBackgroundColor(context: Context): Int = color(context, android.R.attr.colorBackground)

    fun getTextColor(context: Context): Int = color(context, android.R.attr.textColorPrimary)

    fun getPrimaryColor(context: Context): Int = color(context, android.R.attr.colorPrimary)

    /**
     * requireContext throws when the fragment is not attached.
     */
    fun primaryColor(fragment: androidx.fragment.app.Fragment): Int = getPrimaryColor(fragment.requireContext())

    fun accentColor(context: Context): Int = color(context, android.R.attr.colorAccent)
}
