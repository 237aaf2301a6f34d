/*
 * Asks the download service to refresh its progress about once a second until the enclosing scope
 * is cancelled.
 */
package io.legado.app.ui.ibrowser.about.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.downloadProgressLoop(
    service: MyDownloadService
)
{
    while (isActive) {
        service.updateProgress()
        delay(1000)
    }
}
