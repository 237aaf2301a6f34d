package io.legado.app.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.legado.app.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope

/** A view model that knows the app's context and runs its work off the main thread. */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()

    /** Runs [block] off the main thread in [scope], with callbacks for its result. */
    fun <T> execute(scope: CoroutineScope = viewModelScope, block: suspend CoroutineScope.() -> T): Coroutine<T> =
        Coroutine.async(scope, block)
}
