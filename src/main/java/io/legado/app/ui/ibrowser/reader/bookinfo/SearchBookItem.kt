/*
 * Holds one search result as a URL and a title, with a sort key and two pattern flags computed
 * once from the title at construction.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.utils.StringUtils
import patterns.NamePatterns

class SearchBookItem(val url: String, val name: String) {
    val sortKey = StringUtils.toSortKey(name, null)
    val isPrimaryMatch = NamePatterns.primary matches name
    val isSecondaryMatch = NamePatterns.secondary matches name
    override fun toString(): String {
        return name
    }

    /**
     * Equality and hash cover url and name only; the derived fields follow from name, so equal
     * items agree on them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBookItem) return false

        if (url != other.url) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }


}
