package io.legado.app.ui.ibrowser.about

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.legado.app.ui.font.FontSelectBindingFactory
import kotlin.jvm.internal.Lambda

class FragmentBindingFactory : Lambda<ViewBinding>(1),
   Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        // A list dialog: its toolbar and its list, found in the fragment's view.
        return FontSelectBindingFactory().invoke(fragment)
    }
}
