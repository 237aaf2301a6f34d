package transform

/** Turns one value into another. */
fun interface ValueTransform {
    fun apply(t: Any?): Any
}
