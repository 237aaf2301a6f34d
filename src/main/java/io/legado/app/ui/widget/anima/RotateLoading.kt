/*
 * A platform spinner with calls to set its tint and its visibility.
 */
package io.legado.app.ui.widget.anima

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** A spinner that shows while something loads. */
class RotateLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    fun setLoadingColor(color: Int) {
        indeterminateTintList = ColorStateList.valueOf(color)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        // Unlike INVISIBLE, GONE also gives back the spinner's space in the layout.
        visibility = View.GONE
    }
}
