package io.legado.app.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A dialog that shows that work is going on, with a line that says what. */
class WaitDialog(context: Context) : Dialog(context) {
    private val textView = TextView(context)

    init {
        setContentView(LinearLayout(context).apply {
            addView(ProgressBar(context))
            addView(textView)
        })
        setCancelable(false)
    }

    fun setText(text: String) = apply { textView.text = text }
}
