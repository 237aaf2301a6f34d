package io.legado.app.exception

/** An error whose message says all: it records no stack trace. */
class NoStackTraceException(msg: String) : RuntimeException(msg) {
    override fun fillInStackTrace(): Throwable = this
}
