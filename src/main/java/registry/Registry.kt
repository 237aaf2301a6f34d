package registry

/** A library's name and version, as a component registers it. */
data class RegistryEntry(val name: String, val version: String)

/** The registered entries, and the registry that all views share. */
class RegistryView(val entries: List<Any?>, val shared: SharedRegistry?)

/** The one registry of the process, made on first use. */
class SharedRegistry(val kind: Int) {
    companion object {
        @JvmField
        @Volatile
        var instance: SharedRegistry? = null
    }
}
