/*
 * Returns the same fragment it was built with on every call.
 */
package io.legado.app.ui.ibrowser.about

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
