package io.legado.app.utils

import java.io.File

/** A file or folder as the app lists it: its name, and its path as its string. */
class FileDoc(val name: String, val isDir: Boolean, private val path: String) {
    /** The entries of this folder; none for a file or a folder that cannot be read. */
    fun list(): List<FileDoc> = File(path).listFiles()?.map { fromFile(it) }.orEmpty()

    override fun toString() = path

    companion object {
        fun fromFile(file: File) = FileDoc(file.name, file.isDirectory, file.path)
    }
}
