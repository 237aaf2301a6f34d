/*
 * Shows the localized message of a caught error as a toast using the view model's context; invoke
 * builds a copy holding the error and runs its body at once, returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.legado.app.ui.ibrowser.about

import io.legado.app.utils.ToastUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CrashErrorToastHandler(
    private val model: MyCrashLogsDialog.CrashViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion),
    (CoroutineScope, Throwable, Continuation<Any?>) -> Any? {

    private var throwable: Throwable? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only set on the copy built in invoke, so the body must run on that copy.
        val e = throwable!!
        ToastUtils.showToast(model.context, e.localizedMessage)
        return Unit
    }

    override fun invoke(
        scope: CoroutineScope,
        e: Throwable,
        completion: Continuation<Any?>
    ): Any? {
        val handler = CrashErrorToastHandler(model, completion)
        handler.throwable = e
        return handler.invokeSuspend(Result.success(Unit))
    }
}
