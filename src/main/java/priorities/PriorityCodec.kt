package priorities

/** The priorities of a transport entry and their stored codes. */
enum class PriorityCodec {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object {
        /** The priority of a stored code; an unknown code throws. */
        @JvmStatic
        fun fromValue(value: Int): PriorityCodec = entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
    }
}
