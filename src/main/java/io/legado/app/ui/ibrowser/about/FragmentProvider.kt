package io.legado.app.ui.ibrowser.about

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) :
    Lambda<Fragment>(0),
    Function0<Fragment> {

    /**
     * Always returns the same fragment captured at construction.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
