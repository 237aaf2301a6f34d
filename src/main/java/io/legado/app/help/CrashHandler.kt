package io.legado.app.help

import android.content.Context
import io.legado.app.utils.stackTraceStr
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Writes each uncaught error into a crash log of the app's crash folder, then hands it on. */
class CrashHandler(private val context: Context, private val next: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        runCatching {
            val time = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.ROOT).format(Date())
            File(crashDir(context).apply { mkdirs() }, "crash-$time.txt").writeText("${thread.name}\n${error.stackTraceStr}")
        }
        next?.uncaughtException(thread, error)
    }

    companion object {
        fun crashDir(context: Context) = File(context.filesDir, "crash")
    }
}
