package io.legado.app.help.storage

/** One write to a StorageManager's file: the other values stay. */
class StorageFlow(private val storage: StorageManager) {
    /** Keeps [value] under [key], or removes the key when [value] is null. */
    suspend fun execute(key: String, value: String?) {
        val values = storage.readAll().toMutableMap()
        if (value == null) values.remove(key) else values[key] = value
        storage.save(values)
    }
}
