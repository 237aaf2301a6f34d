package io.legado.app.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A dialog that shows that work is going on. */
class WaitDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
