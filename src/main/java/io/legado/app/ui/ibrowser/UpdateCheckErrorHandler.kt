/*
 * Receives an update-check error and returns without acting on it.
 */
package io.legado.app.ui.ibrowser

internal suspend fun UpdateCheckErrorHandler(error: Throwable) {
}
