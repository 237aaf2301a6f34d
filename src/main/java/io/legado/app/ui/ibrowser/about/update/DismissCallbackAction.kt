/*
 * Wraps a callback as a function object that runs it when invoked.
 */
package io.legado.app.ui.ibrowser.about.update

class DismissCallbackAction(val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
