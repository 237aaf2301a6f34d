package results

import binding.ListenerBinding

/** Makes a component from what the container holds. */
fun interface ResultTransform {
    fun create(componentContainer: ListenerBinding): Any
}
