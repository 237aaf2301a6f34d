package io.legado.app.ui.ibrowser.about.update;

import io.legado.app.help.coroutine.Coroutine;
import kotlinx.coroutines.f0_2;

public interface UpdateChecker {
    /**
     * Returns the running Coroutine rather than a result, so callers follow completion through it.
     */
    Coroutine check(f0_2 supervisor);
}
