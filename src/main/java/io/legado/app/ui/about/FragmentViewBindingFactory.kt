/*
 * Builds a fragment's view binding through a new FragmentBindingFactory created on each call.
 */
package io.legado.app.ui.about

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.legado.app.ui.ibrowser.about.FragmentBindingFactory

class FragmentViewBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentBindingFactory()(fragment)
}
