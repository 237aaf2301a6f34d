/*
 * Orders FileDoc items by passing only their names to ToastUtils.compareNames and returning that
 * result, whose sign gives the order.
 */
package io.legado.app.ui.font

import io.legado.app.utils.FileDoc
import io.legado.app.utils.ToastUtils

object DocItemNameComparator : (FileDoc, FileDoc) -> Int {

    override fun invoke(o1: FileDoc, o2: FileDoc): Int {
        return ToastUtils.compareNames(o1.name, o2.name)
    }
}
