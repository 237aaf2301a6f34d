/*
 * Gives every item the same null content type.
 */
package io.legado.app.ui.ibrowser.webEngine

fun NullContentType(item: Any?): Nothing? = null
