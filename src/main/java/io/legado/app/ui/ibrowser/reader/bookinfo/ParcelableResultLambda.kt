/*
 * Passes a parcelable to an optional success callback; a null callback does nothing.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import android.os.Parcelable

class ParcelableResultLambda(private val success: ((Parcelable) -> Unit)?) {
    suspend fun invoke(parcelable: Parcelable) {
        success?.invoke(parcelable)
    }
}
