package io.legado.app.ui.about

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Produces the view binding for a given fragment.
 */
class FragmentViewBindingFactory : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding = androidx.work.impl.a_2.d(fragment, "fragment")
}
