package io.legado.app.ui.ibrowser.about.update

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import org.json.JSONObject

fun loadUpdateInfo(
    updateInfo: UpdateInfo,
    context: Context,
    isForced: MutableState<Boolean>,
    updateLog: MutableState<String>
) {
    try {
        // Set before parsing, so the forced flag still applies when the body is not valid JSON.
        isForced.value = updateInfo.isForced
        // A body that holds data.updatelog gives the log; otherwise updateLog is left unchanged,
        // and a toast says so when it is empty.
        val json = JSONObject(updateInfo.body)
        updateLog.value =
            json.getJSONObject("data").getString("updatelog").trim()
    } catch (e: Exception) {
        if (updateLog.value.isBlank()) Toast.makeText(context, "没有数据", Toast.LENGTH_LONG).show()
    }
}
