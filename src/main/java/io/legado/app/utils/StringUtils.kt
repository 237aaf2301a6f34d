package io.legado.app.utils

import java.util.Locale

object StringUtils {
    /** A key that sorts [text] in the order of [locale] (the default one when null), whatever its case. */
    fun toSortKey(text: String, locale: Locale?): String = text.lowercase(locale ?: Locale.getDefault())
}
