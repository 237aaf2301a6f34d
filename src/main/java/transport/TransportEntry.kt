/*
 * A transport record whose builder defaults the priority to DEFAULT and the extras to null.
 */
package transport

import priorities.PriorityCodec

/** A stored transport: its backend, priority and extras. */
data class TransportEntry(val backendName: String, val priority: PriorityCodec, val extras: ByteArray?) {
    class Builder {
        var backendName: String? = null
        var priority: PriorityCodec = PriorityCodec.DEFAULT
        var extras: ByteArray? = null

        /**
         * A builder without a backendName throws IllegalStateException here.
         */
        fun build() = TransportEntry(backendName ?: throw IllegalStateException("Missing required properties: backendName"), priority, extras)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
