/*
 * Starts an update check in the given scope, returning a Coroutine that yields UpdateInfo.
 */
package io.legado.app.ui.ibrowser.about.update;

import io.legado.app.help.coroutine.Coroutine;
import kotlinx.coroutines.CoroutineScope;

public interface UpdateChecker {
    Coroutine<UpdateInfo> check(CoroutineScope supervisor);
}
