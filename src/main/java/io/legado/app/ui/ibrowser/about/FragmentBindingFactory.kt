package io.legado.app.ui.ibrowser.about

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.work.impl.FragmentViewBinding
import kotlin.jvm.internal.Lambda

class FragmentBindingFactory : Lambda<ViewBinding>(1),
   Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        // Every fragment given is bound with the same fixed string "fragment".
        return FragmentViewBinding.bind(fragment, "fragment")
    }
}
