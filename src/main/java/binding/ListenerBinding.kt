package binding

/** What a component factory is handed: the components registered for a type. */
fun interface ListenerBinding {
    fun getAll(type: Class<*>): List<Any?>
}
