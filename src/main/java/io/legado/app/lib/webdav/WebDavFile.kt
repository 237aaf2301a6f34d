package io.legado.app.lib.webdav

/** One entry of a WebDav folder. */
data class WebDavFile(val name: String, val url: String, val isDir: Boolean, val size: Long, val lastModified: Long)
