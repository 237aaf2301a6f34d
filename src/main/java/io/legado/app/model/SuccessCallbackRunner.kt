/*
 * Wraps an optional callback as a no-argument function that runs it when present and does nothing
 * when it is null.
 */
package io.legado.app.model

private class SuccessCallbackRunner(private val success: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        success?.invoke()
    }
}
