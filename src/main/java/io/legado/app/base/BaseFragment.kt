package io.legado.app.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment

/**
 * A fragment that shows [layoutId], sets up its views in [onFragmentCreated] and adds its menu,
 * if it has one, to the activity's while its view is shown.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    val menuInflater: MenuInflater get() = requireActivity().menuInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = this@BaseFragment.onCreateMenu(menu)
            override fun onMenuItemSelected(menuItem: MenuItem) = onCompatOptionsItemSelected(menuItem)
        }, viewLifecycleOwner)
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    open fun onCreateMenu(menu: Menu) {}

    /** True when the item was handled. */
    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean = false
}
