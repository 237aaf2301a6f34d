package io.legado.app.model

/** Loads the chapter at an index: shows it when asked, else reads it ahead; then calls back. */
interface ChapterLoader {
    fun loadContent(index: Int, upContent: Boolean, callback: ContentCallback?)
}

fun interface ContentCallback {
    fun onContentLoaded()
}
