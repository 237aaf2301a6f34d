/*
 * Clears the loading state by posting false to the view model's loadingLiveData.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

class ClearLoadingStateLambda(private val model: MyBookInfoViewModel) {
    suspend fun invoke() {
        model.loadingLiveData.postValue(false)
    }
}
