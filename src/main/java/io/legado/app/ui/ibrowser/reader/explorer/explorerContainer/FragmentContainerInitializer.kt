/*
 * Runs when a container view is ready. The first time, it opens a transaction, lets the caller add
 * fragments under the container's id, commits, and marks the shared state initialized. Later calls
 * reflectively invoke FragmentManager's onContainerAvailable, so fragments that were already added
 * get their views placed in the recreated container.
 */
package io.legado.app.ui.ibrowser.reader.explorer.explorerContainer

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.reflect.Method

internal class FragmentContainerInitializer(
    private val fragmentManager: FragmentManager,
    private val initialized: MutableState<Boolean>,
    private val commit: (FragmentTransaction, viewId: Int) -> Unit,
) : (FragmentContainerView) -> Unit {
    override fun invoke(container: FragmentContainerView) {
        if (!initialized.value) {
            fragmentManager.beginTransaction()
                .apply {
                    this@FragmentContainerInitializer.commit(this, container.id)
                }
                .commit()
            // Set after commit so a recreated view takes the else branch instead of adding
            // duplicate fragments.
            initialized.value = true
        } else {
            // Re-attach the existing fragments to the recreated container view
            val method: Method =
                FragmentManager::class.java.getDeclaredMethod(
                    /* name = */ "onContainerAvailable",
                    /* ...parameterTypes = */ FragmentContainerView::class.java
                )
            // Because onContainerAvailable is not public, invoking it without this would throw
            // IllegalAccessException.
            method.isAccessible = true
            method.invoke(fragmentManager, container)
        }
    }
}
