package io.legado.app.exception

/** No folder for downloaded books has been chosen yet. */
class NoBooksDirException : Exception("no books folder") {
    override fun fillInStackTrace(): Throwable = this
}
