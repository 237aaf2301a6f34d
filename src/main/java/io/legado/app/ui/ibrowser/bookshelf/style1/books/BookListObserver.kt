/*
 * Watches the books of the fragment's current group in the database, sorts each emitted list
 * through SortingCollector and hands the sorted list to the fragment. Collection is tied to the
 * view lifecycle at RESUMED and to database changes under "books". Errors are logged, and only the
 * newest list is kept when the UI falls behind.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import androidx.lifecycle.Lifecycle


import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.utils.flowWithLifecycleAndDatabaseChange

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * 书籍列表观察器
 * 职责：监听书籍列表数据变化
 */
internal class BookListObserver(
    private val fragment: MyBooksFragment
) {
    /**
     * 观察书籍列表
     */
    suspend fun observe() {
        // The group id is read once here, so showing another group needs a new call to observe.
        val bookFlow = appDb
            .bookDao
            .flowByGroup(fragment.groupId)
        // 按当前排序方式排序后再向下游发送
        val sortedFlow = object : Flow<List<Book>> {
            // Sorting wraps each emission, so a changed sort setting takes effect on the next
            // database emission.
            override suspend fun collect(collector: FlowCollector<List<Book>>) {
                bookFlow.collect(SortingCollector(collector, fragment))
            }
        }
        // flowOn runs the query, sorting and catch on Dispatchers.Default, while setBooks runs in
        // the caller's context. After catch logs an error the flow completes, so updates stop
        // until observe runs again.
        sortedFlow
            .flowWithLifecycleAndDatabaseChange(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED, "books")
            .catch { BooksErrorHandler.handle(it) }
            .conflate()
            .flowOn(Dispatchers.Default)
            .collect { fragment.setBooks(it) }
    }
}
