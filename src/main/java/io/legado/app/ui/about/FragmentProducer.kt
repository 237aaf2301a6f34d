/*
 * Function object that always returns the fragment it was constructed with.
 */
package io.legado.app.ui.about

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
