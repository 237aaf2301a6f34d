package io.legado.app.ui.ibrowser.reader.explorer

class FragmentProvider(private val fragment: androidx.fragment.app.Fragment) : () -> androidx.fragment.app.Fragment {
    /**
     * Returns the same fragment on every call and creates nothing.
     */
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
