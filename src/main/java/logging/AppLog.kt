package logging

import android.util.Log

/** The app's log: the latest messages, newest first, each with its time and error. */
object AppLog {
    val logs = ArrayList<Triple<Long, String, Throwable?>>()

    fun put(message: String, throwable: Throwable? = null) {
        synchronized(logs) {
            logs.add(0, Triple(System.currentTimeMillis(), message, throwable))
            if (logs.size > 100) logs.removeAt(logs.lastIndex)
        }
        Log.e("AppLog", message, throwable)
    }
}
