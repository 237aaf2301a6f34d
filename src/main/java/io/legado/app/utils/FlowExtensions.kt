/*
 * Restarts a flow whenever a Room table changes, and runs it only while a lifecycle is active
 * enough. Each signal makes flatMapLatest cancel the running collection of the source and start a
 * new one.
 */
package io.legado.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.room.InvalidationTracker
import io.legado.app.data.appDb
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest

/** The flow while [lifecycle] is at least [minActiveState], collected again each time [table] changes. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.flowWithLifecycleAndDatabaseChange(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    table: String
): Flow<T> = callbackFlow {
    val observer = object : InvalidationTracker.Observer(table) {
        override fun onInvalidated(tables: Set<String>) {
            trySend(Unit)
        }
    }
    // The first signal starts a collection at once, before any change.
    trySend(Unit)
    appDb.invalidationTracker.addObserver(observer)
    // Keeps the channel open while it is collected, then unregisters the observer.
    awaitClose { appDb.invalidationTracker.removeObserver(observer) }
}.flatMapLatest { this }.flowWithLifecycle(lifecycle, minActiveState)
