/*
 * Handles a failed web-file import. A NoBooksDirException posts "selectBooksDir" to errorLiveData.
 * Any other error is logged, shown as a toast, and its file is removed from webFiles.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.exception.NoBooksDirException
import io.legado.app.utils.toastOnUi
import logging.AppLog

class ImportWebFileErrorLambda(
    private val model: MyBookInfoViewModel,
    private val webFile: SearchBookItem
) {
    suspend fun invoke(error: Throwable) {
        if (error is NoBooksDirException) model.errorLiveData.postValue("selectBooksDir")
        else {
            AppLog.put("ImportWebFileError\n${error.localizedMessage}", error)
            model.context.toastOnUi("ImportWebFileError\n${error.localizedMessage}")
            model.webFiles.remove(webFile)
        }
    }
}
