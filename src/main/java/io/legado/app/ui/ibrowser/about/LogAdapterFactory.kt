/*
 * Builds a new log adapter bound to the given dialog on each call.
 */
package io.legado.app.ui.ibrowser.about


class LogAdapterFactory(private val dialog: MyCrashLogsDialog) : () -> MyCrashLogsDialog.LogAdapter {

    override fun invoke(): MyCrashLogsDialog.LogAdapter {
        return dialog.LogAdapter()
    }
}
