/*
 * A small task API built around TaskImpl, which completes once with a value, an exception or a
 * cancellation. Listeners added before that are queued under a lock, and completion hands each one
 * to its executor. continueWithTask chains a task that is made from a finished one.
 * WhenAllListener folds several outcomes into one task, and AwaitListener opens a latch on the
 * first outcome.
 */
package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/** The app's Task API: a result that arrives later, as a value, an exception or a cancellation. */
interface AsyncResult

fun interface OnSuccessListener {
    fun onSuccess(result: Any?)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCanceledListener {
    fun onCanceled()
}

/** Makes the task that follows a completed one. */
fun interface Continuation {
    @Throws(Exception::class)
    fun then(task: TaskImpl): TaskImpl
}

interface Task : AsyncResult {
    fun getResult(): Any?
    fun addSuccessListener(executor: Executor, listener: OnSuccessListener): Task
    fun addFailureListener(executor: Executor, listener: OnFailureListener): Task
    fun addCanceledListener(executor: Executor, listener: OnCanceledListener): Task
}

/** A task that is completed once, by setResult, setException or cancel; listeners run on their executors. */
class TaskImpl : Task {
    private val lock = Any()
    /**
     * Each entry is the executor and action of a listener added before completion; finish drains
     * the list.
     */
    private val pending = ArrayList<Pair<Executor, Runnable>>()
    private var complete = false
    private var result: Any? = null
    private var exception: Exception? = null
    var canceled = false
        private set

    fun isComplete(): Boolean = synchronized(lock) { complete }

    fun isSuccessful(): Boolean = synchronized(lock) { complete && !canceled && exception == null }

    fun getException(): Exception? = synchronized(lock) { exception }

    override fun getResult(): Any? = synchronized(lock) {
        // Reading too early throws, and a failure throws its exception wrapped in
        // IllegalStateException; a canceled task gives null.
        check(complete) { "Task is not yet complete" }
        exception?.let { throw IllegalStateException(it) }
        result
    }

    /**
     * All three completers go through finish, so any second completion throws.
     */
    fun setResult(value: Any?) = finish { result = value }

    fun setException(e: Exception) = finish { exception = e }

    fun cancel() = finish { canceled = true }

    /**
     * The action runs on every completion, but it calls the listener only on success; the other
     * two listeners check their own outcome the same way.
     */
    override fun addSuccessListener(executor: Executor, listener: OnSuccessListener) =
        listen(executor) { if (isSuccessful()) listener.onSuccess(result) }

    override fun addFailureListener(executor: Executor, listener: OnFailureListener) =
        listen(executor) { getException()?.let(listener::onFailure) }

    override fun addCanceledListener(executor: Executor, listener: OnCanceledListener) =
        listen(executor) { if (canceled) listener.onCanceled() }

    /** The returned task completes as the task that [continuation] makes from this one completes. */
    fun continueWithTask(executor: Executor, continuation: Continuation): TaskImpl {
        val next = TaskImpl()
        listen(executor) {
            try {
                // then runs on executor once this task completes; an exception it throws fails
                // next.
                val made = continuation.then(this)
                // IMMEDIATE copies made's outcome on whichever thread completes made, checking
                // cancellation before failure.
                made.listen(TaskExecutors.IMMEDIATE) {
                    when {
                        made.canceled -> next.cancel()
                        made.getException() != null -> next.setException(made.getException()!!)
                        else -> next.setResult(made.result)
                    }
                }
            } catch (e: Exception) {
                next.setException(e)
            }
        }
        return next
    }

    private fun listen(executor: Executor, action: Runnable): TaskImpl {
        synchronized(lock) {
            // An incomplete task queues the action. A complete one runs it at once after the lock
            // is released, so a listener added late still runs.
            if (!complete) {
                pending.add(executor to action)
                return this
            }
        }
        executor.execute(action)
        return this
    }

    private fun finish(set: () -> Unit) {
        // The outcome is set and the queue taken under the lock, but executors are called only
        // after it is released.
        val ready = synchronized(lock) {
            // The check throws before set runs, so the first outcome is kept.
            check(!complete) { "Task is already complete" }
            set()
            complete = true
            pending.toList().also { pending.clear() }
        }
        ready.forEach { (executor, action) -> executor.execute(action) }
    }
}

object TaskExecutors {
    /**
     * Runs the action on the calling thread.
     */
    @JvmField
    val IMMEDIATE = Executor { it.run() }

    /**
     * Posts the action to the main looper, using a new handler for each call.
     */
    @JvmField
    val MAIN_THREAD = Executor { Handler(Looper.getMainLooper()).post(it) }
}

/** Completes [result] once [count] tasks have each reported one outcome. */
class WhenAllListener(private val count: Int, private val result: TaskImpl) :
    OnSuccessListener, OnFailureListener, OnCanceledListener {
    private var done = 0
    private var failed = 0
    private var canceled = false
    private var lastException: Exception? = null

    override fun onSuccess(result: Any?) = outcome { }

    override fun onFailure(e: Exception) = outcome { failed++; lastException = e }

    override fun onCanceled() = outcome { canceled = true }

    /**
     * Locks on the listener itself, since several tasks may report at once.
     */
    private fun outcome(record: () -> Unit) = synchronized(this) {
        record()
        // Only the count-th outcome completes the result, and failure wins over cancellation. With
        // 3 tasks, one failed and one canceled, the result is ExecutionException "1 out of 3
        // underlying tasks failed", caused by the last failure.
        if (++done < count) return
        when {
            failed > 0 -> result.setException(ExecutionException("$failed out of $count underlying tasks failed", lastException))
            canceled -> result.cancel()
            else -> result.setResult(null)
        }
    }
}

/** Opens its latch on the first outcome of the task it listens to. */
class AwaitListener : OnSuccessListener, OnFailureListener, OnCanceledListener {
    /**
     * With a count of 1, the first outcome releases the waiters and later ones change nothing.
     */
    val latch = CountDownLatch(1)

    override fun onSuccess(result: Any?) = latch.countDown()

    override fun onFailure(e: Exception) = latch.countDown()

    override fun onCanceled() = latch.countDown()
}

/** Makes the result that follows a value. */
fun interface ResultContinuation {
    fun then(t: Any?): AsyncResult
}
