package io.legado.app.ui.ibrowser.reader.explorer

class LayoutManagerFactory(private val fragment: MyExploreFragment) : () -> androidx.recyclerview.widget.LinearLayoutManager {
    override fun invoke(): androidx.recyclerview.widget.LinearLayoutManager {
        // The layout manager's default orientation is vertical.
        return androidx.recyclerview.widget.LinearLayoutManager(fragment.context)
    }
}
