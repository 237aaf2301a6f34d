package holders

/** Holds one value. */
fun interface ValueHolder {
    fun value(): Any
}
