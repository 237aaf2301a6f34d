/*
 * Builds a MyExploreAdapter from the fragment's context, with the fragment itself as the adapter's
 * second argument.
 */
package io.legado.app.ui.ibrowser.reader.explorer

/**
 * Call only while the fragment is attached, because requireContext throws otherwise.
 */
class CreateAdapterLambda(private val fragment: MyExploreFragment) : () -> MyExploreAdapter {
    override fun invoke(): MyExploreAdapter {
        val context = fragment.requireContext()
        return MyExploreAdapter(context, fragment)
    }
}
