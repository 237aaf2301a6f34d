package io.legado.app.ui.ibrowser.about

import kotlin.jvm.internal.Lambda

class LogAdapterFactory(private val dialog: MyCrashLogsDialog) :
    Lambda<MyCrashLogsDialog.LogAdapter>(0),
    Function0<MyCrashLogsDialog.LogAdapter> {

    /**
     * Builds the dialog's LogAdapter; each call returns a new instance.
     */
    override fun invoke(): MyCrashLogsDialog.LogAdapter {
        return dialog.LogAdapter()
    }
}
