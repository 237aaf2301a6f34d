/*
 * Compares two strings with compareText; a null argument throws NullPointerException.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import io.legado.app.utils.compareText

internal
object TextCollationComparator : (String?, String?) -> Int by { first, second -> compareText(first!!, second!!) }
