package io.legado.app.ui.ibrowser.historyAndBookMark

/** Content type lookup that assigns no content type to any item. */
object NullResultFunction : (Any?) -> Any? {
    /**
     * Ignores the item; null or any other input yields null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
