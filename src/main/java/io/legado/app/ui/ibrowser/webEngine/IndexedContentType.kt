/*
 * Wraps a per-item content-type function into a lookup by index over the items.
 */
package io.legado.app.ui.ibrowser.webEngine

fun IndexedContentType(
    contentType: (Any?) -> Any?,
    items: List<*>
): (Int) -> Any? = { index -> contentType(items[index]) }
