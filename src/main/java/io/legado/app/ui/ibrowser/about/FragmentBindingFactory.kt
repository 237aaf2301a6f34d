package io.legado.app.ui.ibrowser.about

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.legado.app.ui.font.FontSelectBindingFactory

class FragmentBindingFactory : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        // A list dialog: its toolbar and its list, found in the fragment's view.
        return FontSelectBindingFactory().invoke(fragment)
    }
}
