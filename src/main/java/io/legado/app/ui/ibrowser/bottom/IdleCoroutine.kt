package io.legado.app.ui.ibrowser.bottom

import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that does nothing, for callers needing a coroutine body.
 */
val IdleCoroutine: suspend CoroutineScope.() -> Unit = {

}
