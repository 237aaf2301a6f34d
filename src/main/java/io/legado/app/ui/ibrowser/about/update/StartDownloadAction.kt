/*
 * Starts MyDownloadService with the "start" action, passing the update's url and fileName as
 * extras, then shows a toast and closes the dialog unless the update is forced.
 */
package io.legado.app.ui.ibrowser.about.update

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState

class StartDownloadAction(private val updateInfo: UpdateInfo, private val context: Context, val onDismiss: () -> Unit, val isForced: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        // 下载操作
        val url = updateInfo.url
        // An empty url, as produced when the matched asset had no download link, makes this action
        // do nothing, and the dialog stays open.
        if (url.isNotEmpty()) {
            val filename = updateInfo.fileName
            val intent = Intent(context, MyDownloadService::class.java)
            intent.action = "start"
            intent.putExtra("url", url)
            intent.putExtra("fileName", filename)
            context.startService(intent)
            Toast.makeText(context, "在系统通知栏查看下载进度...", Toast.LENGTH_LONG).show()
            if (!isForced.value) {
                onDismiss()
            }
        }
    }
}
