package io.legado.app.help.storage

import com.google.gson.reflect.TypeToken
import io.legado.app.utils.GSON
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import java.io.File

/** Values kept in [file], encrypted with the key of the backup password (PasswordAes). */
class StorageManager(private val file: File) {
    /** Writes [values] to the file, in place of what it held. */
    suspend fun save(values: Map<String, String>) = withContext(IO) {
        file.parentFile?.mkdirs()
        file.writeBytes(PasswordAes().encrypt(GSON.toJson(values)))
    }

    /** The value of [key] in the file; [default] when the file or the key is missing. */
    suspend fun load(key: String, default: String?): String? = withContext(IO) { readAll()[key] ?: default }

    /** Every value of the file; none when there is no file. */
    fun readAll(): Map<String, String> = if (!file.isFile) emptyMap() else
        GSON.fromJson(PasswordAes().decryptStr(file.readBytes()), object : TypeToken<Map<String, String>>() {}.type)
}
