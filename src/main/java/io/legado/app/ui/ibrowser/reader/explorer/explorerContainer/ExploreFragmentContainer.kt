/*
 * Hosts an explore fragment for one book-source domain inside Compose. It takes the fragment
 * manager from the current activity and keeps a foreground observer attached to the current
 * lifecycle owner while it is composed. It then asks the shared container to add a new explore
 * fragment for the domain. When the context is not a FragmentActivity, nothing is shown.
 */
package io.legado.app.ui.ibrowser.reader.explorer.explorerContainer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import io.legado.app.ui.browser.bookshelf.bookshelfContainer.ForegroundLifecycleObserver
import io.legado.app.ui.ibrowser.bookshelf.bookshelfContainer.FragmentContainer
import io.legado.app.ui.ibrowser.reader.explorer.MyExploreFragment

@Composable
fun ExploreFragmentContainer(
    modifier: Modifier = Modifier,
    domain: String,
    navController: NavHostController,
) {
    val context = LocalContext.current
    // Remembered across recompositions; it is null when the context is not itself a
    // FragmentActivity.
    val fragmentManager: FragmentManager? = remember {
        (context as? FragmentActivity)?.supportFragmentManager
    }

    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    val isInForeground = remember { mutableStateOf(true) }

    // Keyed on the owner, so a new owner removes the observer from the old lifecycle and adds a
    // fresh one to the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = ForegroundLifecycleObserver(2, isInForeground)
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    BackHandler(enabled = false) {
        navController.navigate("webview/latest/99999999")
    }

    if (fragmentManager != null) {
        FragmentContainer(
            modifier = modifier.fillMaxWidth(),
            fragmentManager = fragmentManager
        ) { fragmentTransaction: FragmentTransaction, containerViewId: Int ->
            val newFragment = MyExploreFragment.newInstance(
                position = 1,
                bookSourceDomain = domain
            )
            // Uses add, not replace, into whatever container id the container supplies.
            fragmentTransaction.add(
                containerViewId,
                newFragment
            )
        }
    }
}
