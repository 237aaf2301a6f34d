/*
 * Passes each received list of log files to the dialog's adapter for display.
 */
package io.legado.app.ui.ibrowser.about

import io.legado.app.utils.FileDoc

class LogListObserver(private val dialog: MyCrashLogsDialog) : (List<FileDoc>) -> Unit {

    override fun invoke(list: List<FileDoc>) {
        dialog.adapter.value.setData(list)
    }
}
