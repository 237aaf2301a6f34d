/*
 * Receives each emitted list of book sources, keeps those whose URL contains the domain, and hands
 * them to the fragment's adapter with its diff callback.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import io.legado.app.data.entities.BookSourcePart
import kotlinx.coroutines.flow.FlowCollector

internal class BookSourceDomainCollector(
    private
    val fragment: MyExploreFragment,
    private val domain: String
) : FlowCollector<List<BookSourcePart>> {
    override suspend fun emit(value: List<BookSourcePart>) {
        val bookSources = value.filter {
            // A case-sensitive substring test, so longer URLs that contain the domain text also
            // match.
            it.bookSourceUrl.contains(domain)
        }

        fragment.adapter.setItems(
            bookSources,
            fragment.diffCallBack
        )
    }
}
