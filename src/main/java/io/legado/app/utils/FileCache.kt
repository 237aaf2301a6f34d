package io.legado.app.utils

import java.io.File

/** Files kept in one folder [dir], at most [maxCount] of them and [maxSize] bytes; one cache a folder. */
class FileCache private constructor(val dir: File, val maxCount: Int, val maxSize: Long) {
    companion object {
        private val caches = HashMap<String, FileCache>()

        @Synchronized
        fun get(dir: File, maxCount: Int, maxSize: Long): FileCache =
            caches.getOrPut(dir.absolutePath) { dir.mkdirs(); FileCache(dir, maxCount, maxSize) }
    }
}
