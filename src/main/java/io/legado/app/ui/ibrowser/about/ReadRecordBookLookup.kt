/*
 * Finds the first stored book whose name matches a reading record's book name, or null when none
 * matches; invoke gets a fresh copy through create, bound to the same record, and runs its body
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.legado.app.ui.ibrowser.about

import io.legado.app.data.appDb
import io.legado.app.data.entities.ReadRecordShow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ReadRecordBookLookup(
    private val item: ReadRecordShow,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Several books may share a name; only the first one returned is kept.
        return appDb.bookDao.findByName(item.bookName).firstOrNull()
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as ReadRecordBookLookup).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any> {
        return ReadRecordBookLookup(item, completion as Continuation<Any?>)
    }
}
