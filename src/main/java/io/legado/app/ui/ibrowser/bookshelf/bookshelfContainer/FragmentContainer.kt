/*
 * Hosts a fragment inside Compose. A remembered container id feeds ContainerViewFactory, which
 * builds the Android view, and FragmentContainerInitializer runs on each update with the fragment
 * manager, the remembered initialized flag and commit. When the composable leaves, or the id
 * changes, the fragment found in that container is removed.
 */
package io.legado.app.ui.ibrowser.bookshelf.bookshelfContainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import io.legado.app.ui.ibrowser.reader.explorer.explorerContainer.ContainerIdStateFactory
import io.legado.app.ui.ibrowser.reader.explorer.explorerContainer.ContainerViewFactory
import io.legado.app.ui.ibrowser.reader.explorer.explorerContainer.FragmentContainerInitializer

/**
 * Shows a fragment in the composition: [commit] adds it to the container view once, and it is
 * removed when the container leaves the composition.
 */
@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: (FragmentTransaction, Int) -> Unit
) {
    val containerId = remember(calculation = ContainerIdStateFactory)
    // Kept across recompositions, so every update call gets the same flag state.
    val initialized = remember { mutableStateOf(false) }
    AndroidView(
        factory = ContainerViewFactory(containerId),
        modifier = modifier,
        update = FragmentContainerInitializer(fragmentManager, initialized, commit)
    )
    // Keyed on the id value, so a new id disposes the old effect and removes the fragment in the
    // old container first.
    DisposableEffect(containerId.value) {
        onDispose {
            fragmentManager.findFragmentById(containerId.value)?.let {
                // commit() after the state was saved throws IllegalStateException, so the removal
                // is skipped then.
                if (!fragmentManager.isStateSaved) fragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }
}
