package io.legado.app.help

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's background executor for small jobs. */
object TaskExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun executor(): Executor = executor
}
