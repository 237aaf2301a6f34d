package io.legado.app.help.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

/**
 * A block that runs off the main thread in [scope], with callbacks in the scope for its result,
 * its failure (a timeout included) and its end. The callbacks are set right after it is made: the
 * block starts once the scope dispatches it.
 */
class Coroutine<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
    /** 0 means no limit. */
    var timeoutMillis = 0L
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var finally: (suspend CoroutineScope.() -> Unit)? = null
    private val job: Job

    init {
        job = scope.launch {
            try {
                // An immediate dispatcher would run the block inside the constructor, before the
                // callbacks are set: the block waits for the scope's next turn.
                yield()
                val value = withContext(Dispatchers.IO) {
                    if (timeoutMillis > 0) withTimeout(timeoutMillis) { block() } else block()
                }
                success?.invoke(this, value)
            } catch (e: TimeoutCancellationException) {
                error?.invoke(this, e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error?.invoke(this, e)
            } finally {
                finally?.invoke(this)
            }
        }
    }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit) = apply { success = block }

    /** [block] runs in [context]. */
    fun onSuccess(context: CoroutineContext, block: suspend CoroutineScope.(T) -> Unit) =
        onSuccess { value -> withContext(context) { block(value) } }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit) = apply { error = block }

    fun onFinally(block: suspend CoroutineScope.() -> Unit) = apply { finally = block }

    /** Stops the block; no callback but the finally one runs. */
    fun cancel() = job.cancel()

    companion object {
        fun <T> async(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) = Coroutine(scope, block)
    }
}
