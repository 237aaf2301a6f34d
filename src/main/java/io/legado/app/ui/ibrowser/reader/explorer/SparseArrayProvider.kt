/*
 * A no-argument function object; each call creates a new, empty SparseArray of callbacks.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import android.util.SparseArray

internal
object SparseArrayProvider : () -> SparseArray<(Any?) -> Any?> by { SparseArray() }
