/*
 * Suspend function object that closes the given FontSelectDialog, allowing dismissal even after
 * its state has been saved.
 */
package io.legado.app.ui.font

import kotlinx.coroutines.CoroutineScope

class DismissDialogSuspendLambda(private val dialog: FontSelectDialog) :
    suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, it: Unit) {
        dialog.dismissAllowingStateLoss()
    }
}
