/*
 * Collects four fields and builds them into a map.
 */
package records

/** Builds a rollout assignment: its parameter key and value, its variant and its template version. */
class RecordBuilder(private val kind: Int, private val strict: Boolean) {
    var key: String? = null
    var value: String? = null
    var variant: Any? = null
    var version: Long? = null

    fun build(): Map<String, Any?> {
        if (strict) {
            val missing = listOf("parameterKey" to key, "parameterValue" to value, "rolloutVariant" to variant, "templateVersion" to version)
                .filter { it.second == null }.joinToString("") { " " + it.first }
            // Strict mode names each null field in order, e.g. "Missing required properties:
            // parameterKey templateVersion".
            if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        }
        // Without strict, null fields go into the map as they are.
        return mapOf("kind" to kind, "parameterKey" to key, "parameterValue" to value, "rolloutVariant" to variant, "templateVersion" to version)
    }
}
