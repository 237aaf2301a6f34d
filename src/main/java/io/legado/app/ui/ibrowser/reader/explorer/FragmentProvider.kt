/*
 * Returns the same fragment it was built with every time it is called.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
