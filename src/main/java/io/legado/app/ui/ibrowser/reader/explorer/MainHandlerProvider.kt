/*
 * A no-argument function object whose calls return buildMainHandler's result.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import android.os.Handler
import io.legado.app.utils.buildMainHandler

internal
object MainHandlerProvider : () -> Handler by { buildMainHandler() }
