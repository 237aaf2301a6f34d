/*
 * Suspending function with an empty body, used as a do-nothing step.
 */
package io.legado.app.ui.ibrowser

internal suspend fun NoopSuspendAction() {
}
