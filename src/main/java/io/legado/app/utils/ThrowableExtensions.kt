package io.legado.app.utils

/** The message to show for this error. */
val Throwable.msg: String get() = localizedMessage ?: toString()

/** Prints the stack trace, for the developer's log. */
fun Throwable.printOnDebug() = printStackTrace()

/** The whole stack trace, for the log. */
val Throwable.stackTraceStr: String get() = stackTraceToString()
