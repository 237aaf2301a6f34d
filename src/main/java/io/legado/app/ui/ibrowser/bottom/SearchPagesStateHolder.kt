package io.legado.app.ui.ibrowser.bottom

import kotlinx.coroutines.channels.Channel

/** Tells the search page to start over empty, as a new tab. */
object SearchPagesStateHolder {
    object SearchPagesState {
        const val PAGE_INIT_EVENT = 1
        private val pageInitChannel = Channel<Int>(Channel.CONFLATED)

        fun getPageInitChannel(): Channel<Int> = pageInitChannel
    }
}
