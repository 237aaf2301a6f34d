/*
 * Runs one of many unrelated deferred tasks: the integer a, fixed at construction, selects a
 * branch in run(), and the untyped fields b and c carry that branch's inputs, which are cast back
 * to the expected types only when the task executes. The branches cover measurement startup,
 * consent, session-id and screen handling, calls to the measurement service, a WebView script
 * call, coroutine hand-offs, task continuations and listener delivery, a serial-executor drain
 * loop, and Cronet network and read callbacks. A caller must pair each task type with arguments of
 * the matching types, or the casts fail with ClassCastException. Types 0 and 14 also change
 * toString, and while type 14 runs, b holds the runnable currently executing.
 */
package com.google.common.util.concurrent

import J.N
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.measurement.g0
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k0
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.b2
import com.google.android.gms.measurement.internal.b4_2
import com.google.android.gms.measurement.internal.e0
import com.google.android.gms.measurement.internal.f0_2
import com.google.android.gms.measurement.internal.f3_2
import com.google.android.gms.measurement.internal.h1_2
import com.google.android.gms.measurement.internal.h2_2
import com.google.android.gms.measurement.internal.i1_2
import com.google.android.gms.measurement.internal.j
import com.google.android.gms.measurement.internal.j0_2
import com.google.android.gms.measurement.internal.k1_2
import com.google.android.gms.measurement.internal.k2_2
import com.google.android.gms.measurement.internal.k_2
import com.google.android.gms.measurement.internal.l1_2
import com.google.android.gms.measurement.internal.r_2
import com.google.android.gms.measurement.internal.t0_2
import com.google.android.gms.measurement.internal.t1_2
import com.google.android.gms.measurement.internal.u1_2
import com.google.android.gms.measurement.internal.u2_2
import com.google.android.gms.measurement.internal.v1_2
import com.google.android.gms.measurement.internal.w1_2
import com.google.android.gms.measurement.internal.x2_2
import com.google.android.gms.measurement.internal.x3_2
import com.google.android.gms.measurement.internal.y1_2
import com.google.android.gms.measurement.internal.y2_2
import com.google.android.gms.measurement.internal.z1_2
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzmu
import com.google.android.gms.measurement.internal.zzq
import com.google.android.gms.tasks.RuntimeExecutionException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.EnumMap
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlinx.coroutines.e1_2
import org.chromium.net.NetworkChangeNotifier
import org.chromium.net.NetworkChangeNotifierAutoDetect
import org.chromium.net.impl.CallbackExceptionImpl
import org.chromium.net.impl.CronetLibraryLoader
import org.chromium.net.impl.CronetUrlRequest
import org.chromium.net.impl.CronetUrlRequestContext

/**
 * Runnable whose task is selected by [a]; [b] and [c] hold the task's arguments.
 */
class w_2(
    @JvmField val a: Int,
) : Runnable {

    /**
     * Primary argument of the task; its meaning depends on a. Some branches overwrite it while
     * running: 19 moves it to the next queued runnable, 14 keeps the running task in it, and 28
     * clears it before use.
     */
    @JvmField
    var b: Any? = null

    /**
     * Secondary argument, usually the object the task acts on. Each branch casts it to the type it
     * expects, for example a WeakReference for 15 and the serial executor for 14.
     */
    @JvmField
    var c: Any? = null

    /**
     * General form: the payload goes to b and the target goes to c.
     */
    constructor(taskType: Int, payload: Any?, target: Any?) : this(taskType) {
        this.b = payload
        this.c = target
    }

    /**
     * Fills the same fields as the three-argument form with the argument order swapped. The
     * Boolean is not stored.
     */
    constructor(taskType: Int, target: Any?, unused: Boolean, payload: Any?) : this(taskType) {
        this.b = payload
        this.c = target
    }

    /**
     * Fills only c. b stays null until it is set directly, so a branch started from this form must
     * accept a null b or have b assigned afterwards.
     */
    constructor(target: Any?, taskType: Int) : this(taskType) {
        this.c = target
    }

    /**
     * Fixes task type 2. The service becomes b and the first argument becomes c; the third
     * argument is not stored.
     */
    constructor(
        target: com.google.android.gms.measurement.internal.v0_2?,
        service: com.google.android.gms.internal.measurement.j0_2?,
        unusedConnection: com.google.android.gms.measurement.internal.v0_2?,
    ) : this(2) {
        this.b = service
        this.c = target
    }

    /**
     * Task 15 holds the WebView through a WeakReference, so a queued task does not keep the view
     * reachable, and f() skips the call once the view has been collected.
     */
    constructor(webView: WebView, url: String?) : this(15) {
        b = url
        c = WeakReference(webView)
    }

    /**
     * Task 8: works out a session id and answers callback b with it. The id stays null when
     * analytics storage consent is denied, when L0 returns true for the current time, or when the
     * stored value in A is zero. Only a non-null id is handed to a1 on utils together with the
     * callback.
     */
    private fun a() {
        val frontend = c as b2
        val component = frontend.I0()
        val sessionId: Long?
        if (!component.D0().Q0().i(v1_2.ANALYTICS_STORAGE)) {
            component.h().t.c("Analytics storage consent denied; will not get session id")
            sessionId = null
        } else {
            val prefs = component.D0()
            // A stored value of 0 counts as absent. With consent granted, L0 false and A at 0, the
            // id is still null.
            if (!prefs.L0(System.currentTimeMillis()) && component.D0().A.a() != 0L) {
                sessionId = component.D0().A.a()
            } else {
                sessionId = null
            }
        }
        val app = frontend.a_3 as i1_2
        val callback = b as v0_2
        if (sessionId != null) {
            val utils = app.u
            i1_2.f(utils)
            utils.a1(callback, sessionId)
            return
        }
        // The callback is always answered, either through a1 with the id above or with null here.
        // A RemoteException from the remote side is logged and not rethrown.
        try {
            callback.d(null)
        } catch (e: RemoteException) {
            val logger = app.r
            i1_2.e(logger)
            logger.f.b(e, "getSessionId failed with exception")
        }
    }

    /**
     * Task 9: stores the DMA consent settings from b when w1_2.h allows the new source to replace
     * the stored one, then logs the change and pushes it to the service client. Otherwise it only
     * logs that the proposed source was ignored.
     */
    private fun b() {
        val frontend = c as b2
        val prefs = frontend.D0()
        prefs.F0()
        prefs.F0()
        // The stored settings come from the "dma_consent_settings" preference. When the key is
        // missing, the null default is handed to k_2.b as it is.
        val storedSettings = k_2.b(prefs.O0().getString("dma_consent_settings", null))
        val newSettings = b as k_2
        val storedSource = storedSettings.a
        val newSource = newSettings.a
        // Judging by the log in the else branch, a false result means the proposed source has
        // lower precedence than the stored one, and nothing is written.
        if (w1_2.h(newSource, storedSource)) {
            val editor = prefs.O0().edit()
            // newSettings.b is the string kept under the key, and k_2.b parses it again on the
            // next call and during startup.
            editor.putString("dma_consent_settings", newSettings.b)
            editor.apply()
            frontend.h().w.b(newSettings, "Setting DMA consent(FE)")
            val app = frontend.a_3 as i1_2
            val client = app.p()
            client.F0()
            client.J0()
            // When V0 is false, or K1 is at least 241200, the change is queued as a y2_2 task.
            // Q0(false) runs only when V0 is true and K1 is below that threshold.
            if (!client.V0() || client.E0().K1() >= 241200) {
                val serviceClient = app.p()
                serviceClient.F0()
                serviceClient.J0()
                // y2_2 reaches the client through its b field, so that field is set before the
                // task is queued with O0.
                val task = y2_2(0)
                task.b = serviceClient
                serviceClient.O0(task)
                return
            }
            app.p().Q0(false)
            return
        }
        frontend.h().u.b(newSource, "Lower precedence consent source ignored, proposed source")
    }

    /**
     * Task 11: sends the current screen b to the bound service d together with the app's package
     * name. A null screen is sent as 0 and two nulls. On success X0 runs; when there is no
     * service, or a RemoteException occurs, the method only logs.
     */
    private fun c() {
        val client = c as x2_2
        val service = client.d
        if (service == null) {
            client.h().f.c("Failed to send current screen to service")
            return
        }
        try {
            val screen = b as u2_2?
            if (screen == null) {
                service.g(0L, null, null, (client.a_3 as i1_2).a.packageName)
            } else {
                service.g(screen.c, screen.a, screen.b, (client.a_3 as i1_2).a.packageName)
            }
            client.X0()
        } catch (e: RemoteException) {
            client.h().f.b(e, "Failed to send current screen to the service")
        }
    }

    /**
     * Task 13: appends runnable c to the pending list y of service b and then calls c0. The list
     * is created on first use, so y is null until the first task arrives.
     */
    private fun d() {
        val service = b as x3_2
        service.a0()
        service.D().F0()
        if (service.y == null) {
            service.y = ArrayList<Runnable>()
        }
        service.y.add(c as Runnable)
        service.c0()
    }

    /**
     * Task 14: drains the serial executor through r(). If an Error escapes a task, the state is
     * reset to IDLE under the queue lock before the Error is rethrown. Without this reset the
     * state would stay RUNNING, and every later r() would return at once without running anything.
     */
    private fun e() {
        try {
            r()
        } catch (e: Error) {
            synchronized((c as f4.k_2).b) {
                (c as f4.k_2).c = f4.j.IDLE
            }
            throw e
        }
    }

    /**
     * Task 15: runs script b by loading it as a "javascript:" URL, but only while the WebView is
     * still reachable. A null b becomes the text "null" through string concatenation.
     */
    private fun f() {
        val view = (c as WeakReference<*>).get() as WebView?
        if (view != null) {
            view.loadUrl("javascript:" + (b as String?))
        }
    }

    /**
     * Task 18 calls C on b with c as its argument. Task 17 does the same call with the roles of
     * the two fields swapped.
     */
    private fun g() {
        (b as kotlinx.coroutines.l).C(c as kotlinx.coroutines.android.e)
    }

    /**
     * Task 19: runs b, then keeps taking the next runnable from queue c until g() returns null,
     * which ends the method. Any Throwable from a task is passed to i0.s and does not stop the
     * loop.
     */
    private fun h() {
        var count = 0
        var queue: kotlinx.coroutines.internal.h_2
        do {
            try {
                (b as Runnable).run()
            } catch (e: Throwable) {
                kotlinx.coroutines.i0.s(kotlin.coroutines.n_2.INSTANCE, e)
            }
            queue = c as kotlinx.coroutines.internal.h_2
            val next = queue.g() ?: return
            b = next
        } while (++count < 16 || !queue.a.isDispatchNeeded(queue))
        // The same object is dispatched again, so the item already in b runs first on the next
        // turn and none of the remaining items is lost.
        queue.a.dispatch(queue, this)
    }

    /**
     * Task 20: settles task d of continuation c. If task b has its d flag set, d.m() is called.
     * Otherwise c.g(b) runs: its return value goes to d.l, and any exception it throws goes to
     * d.k.
     */
    private fun i() {
        val continuation = c as m2.k_2
        if ((b as m2.o_2).d) {
            continuation.d.m()
            return
        }
        val result = try {
            continuation.c.g(b as m2.f)
        } catch (e: RuntimeExecutionException) {
            // For a RuntimeExecutionException the wrapped cause is passed on when it is an
            // Exception. A cause that is not an Exception, such as an Error, leaves the wrapper
            // itself as the reported exception.
            val cause = e.cause
            if (cause is Exception) {
                continuation.d.k(cause)
            } else {
                continuation.d.k(e)
            }
            return
        } catch (e: Exception) {
            continuation.d.k(e)
            return
        }
        continuation.d.l(result)
    }

    /**
     * Task 21: like task 20, except that c.g(b) must return a further m2.f. On success the
     * continuation c registers itself on that next task through c, b and a, so the next task's
     * outcome later flows back into c.
     */
    private fun j() {
        val continuation = c as m2.k_2
        val next = try {
            continuation.c.g(b as m2.f) as m2.f?
        } catch (e: RuntimeExecutionException) {
            val cause = e.cause
            if (cause is Exception) {
                continuation.d.k(cause)
            } else {
                continuation.d.k(e)
            }
            return
        } catch (e: Exception) {
            continuation.d.k(e)
            return
        }
        // A null next task fails the continuation with NullPointerException instead of registering
        // on nothing.
        if (next == null) {
            continuation.c(NullPointerException("Continuation returned null"))
            return
        }
        // All three registrations use the same executor m2.h_2.b, so the continuation runs on one
        // executor whichever path the next task completes through.
        val executor = m2.h_2.b
        next.c(executor, continuation)
        next.b(executor, continuation)
        next.a(executor, continuation)
    }

    /**
     * Task 22: under awaiter lock a, resumes continuation b.a with the outcome of task b. The
     * exception is checked first, so a failed task resumes with a failure even when its d flag is
     * set. Otherwise a set d flag calls j(null), and a clear one resumes with the result of g().
     */
    private fun k() {
        val awaiter = c as m2.m_2
        synchronized(awaiter.a) {
            val continuation = awaiter.b
            val task = b as m2.f
            val exception = task.f()
            if (exception == null) {
                if ((task as m2.o_2).d) {
                    continuation.a.j(null)
                } else {
                    continuation.a.resumeWith(e9.m_2.constructor_impl(task.g()))
                }
            } else {
                continuation.a.resumeWith(e9.m_2.constructor_impl(e2.a_2.h(exception)))
            }
        }
    }

    /**
     * Task 23: under lock c.c, passes the exception of task b to listener d. Because d is read
     * inside the lock, a listener set to null under the same lock before this task runs is
     * skipped; the exception is checked with a2.k_2.g first.
     */
    private fun l() {
        synchronized((c as m2.l).c) {
            val listener = (c as m2.l).d as m2.c_2?
            if (listener != null) {
                val exception = (b as m2.f).f()
                a2.k_2.g(exception)
                listener.c(exception)
            }
        }
    }

    /**
     * Task 24: same pattern as task 23 for the success path. The result of task b is passed to
     * onSuccess only while d is still set, and it is read inside the lock.
     */
    private fun m() {
        synchronized((c as m2.l).c) {
            val listener = (c as m2.l).d as m2.d?
            if (listener != null) {
                listener.onSuccess((b as m2.f).g())
            }
        }
    }

    /**
     * Task 25: applies f of listener.c to the result of task b and chains the next task as task 21
     * does. Reading g() inside the try means a failed source task lands in the
     * RuntimeExecutionException branch, and a cancelled one lands in the CancellationException
     * branch, which calls listener.a().
     */
    private fun n() {
        val listener = c as m2.l
        val next = try {
            (listener.c as m2.e).f((b as m2.f).g())
        } catch (e: RuntimeExecutionException) {
            val cause = e.cause
            if (cause is Exception) {
                listener.c(cause)
            } else {
                listener.c(e)
            }
            return
        } catch (e: CancellationException) {
            listener.a()
            return
        } catch (e: Exception) {
            listener.c(e)
            return
        }
        if (next == null) {
            listener.c(NullPointerException("Continuation returned null"))
            return
        }
        val executor = m2.h_2.b
        next.c(executor, listener)
        next.b(executor, listener)
        next.a(executor, listener)
    }

    /**
     * Task 26: runs callable c and stores its value in task b through l, or its failure through k.
     * Any other Throwable, such as an Error, is wrapped in RuntimeException, so nothing thrown by
     * the callable escapes this runnable.
     */
    private fun o() {
        val task = b as m2.o_2
        try {
            task.l((c as Callable<*>).call())
        } catch (e: Exception) {
            task.k(e)
        } catch (e: Throwable) {
            task.k(RuntimeException(e))
        }
    }

    /**
     * Task 27: turns Network b into a handle with NetworkChangeNotifierAutoDetect.g, then calls
     * N.MDpuHJTB once for each native pointer in the notifier's list a, passing the notifier and
     * the handle. An empty list makes no calls.
     */
    private fun p() {
        val observer = (c as org.chromium.net.o_2).b.d
        val networkHandle = NetworkChangeNotifierAutoDetect.g(b as Network)
        val notifier = observer.b_3 as NetworkChangeNotifier
        for (nativePtr in notifier.a as ArrayList<Long>) {
            N.MDpuHJTB(nativePtr, notifier, networkHandle)
        }
    }

    /**
     * Task 28: delivers read buffer b to the request callback. Under lock e, a request for which
     * i() returns true ends here without a callback; otherwise d is set before the callback runs.
     * An exception from the callback is wrapped in CallbackExceptionImpl and handed to h.
     */
    private fun q() {
        (c as CronetUrlRequest).e()
        val buffer = b as ByteBuffer?
        b = null
        try {
            // The i() check and the write to d happen together under e, so other code holding that
            // lock never sees one without the other.
            val request = synchronized((c as CronetUrlRequest).e) {
                if ((c as CronetUrlRequest).i()) {
                    return
                }
                val current = c as CronetUrlRequest
                current.d = true
                current
            }
            // The callback itself runs outside the lock and receives the request, its r field and
            // the buffer.
            request.i.onReadCompleted(request, request.r, buffer)
        } catch (e: Exception) {
            val request = c as CronetUrlRequest
            val exception = CallbackExceptionImpl("Exception received from UrlRequest.Callback", e)
            val requestContexts = CronetUrlRequestContext.p
            request.h(exception)
        }
    }

    /**
     * Runs the executor's queued tasks until the queue is empty.
     */
    fun r() {
        // On the first pass the worker claims the executor. If the state is already RUNNING,
        // another worker is draining the queue and this call returns at once. Otherwise counter d
        // rises by one and the state becomes RUNNING.
        var started = false
        var interrupted = false
        try {
            while (true) {
                synchronized((c as f4.k_2).b) {
                    if (!started) {
                        val executor = c as f4.k_2
                        val running = f4.j.RUNNING
                        if (executor.c == running) {
                            return
                        }
                        // d grows by one for each call of r() that finds the executor not running;
                        // calls that return early leave it unchanged.
                        executor.d += 1L
                        executor.c = running
                        started = true
                    }
                    // Taking the next item and switching to IDLE on an empty queue are one step
                    // under lock b. The state therefore turns IDLE only at the moment the queue is
                    // seen empty.
                    b = (c as f4.k_2).b.poll() as Runnable?
                    if (b == null) {
                        (c as f4.k_2).c = f4.j.IDLE
                        return
                    }
                }
                // Thread.interrupted() reads and clears the flag before each task, so an interrupt
                // does not carry from one task into the next. Any interrupt seen during the drain
                // is raised again in the outer finally.
                interrupted = interrupted or Thread.interrupted()
                try {
                    (b as Runnable).run()
                } catch (e: RuntimeException) {
                    // A RuntimeException is logged and the drain goes on with the next item. An
                    // Error leaves the loop and reaches e(), which resets the state.
                    f4.k_2.f.log(Level.SEVERE, "Exception while executing runnable $b", e)
                } finally {
                    // b is cleared after every task, so toString for type 14 shows a running task
                    // only while one is actually executing.
                    b = null
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        // Dispatches on a. Any value not listed, including negatives and values above 28, takes
        // the else branch and treats c as a CronetUrlRequestContext.
        when (a) {

            // Task 0: reports the outcome of future b to callback c. A w3.a_2 that is also an h_2
            // whose field a holds a c_2 has its stored failure sent straight to onFailure, without
            // calling rb.f.r.
            0 -> {
                val future = b as a0_2
                val callback = c as v
                if (future is w3.a_2) {
                    val abstractFuture = future as p_2
                    val failure: Throwable? =
                        if (abstractFuture is h_2) {
                            val value = abstractFuture.a
                            if (value is c_2) {
                                value.a
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }
                // rb.f.r gives the value. An ExecutionException reports its cause; a
                // RuntimeException or an Error reports itself. onSuccess is called only when no
                // exception occurred.
                val result = try {
                    rb.f.r(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(result)
            }

            // Task 1: calls c() on b. When g4.d.e() is true, this same runnable is posted again
            // through D().O0. Otherwise field c of j is read and reset to 0, and j.c() runs only
            // if the field was non-zero: a value of 5 leads to the call, a value of 0 does not.
            1 -> {
                (b as t1_2).c()
                if (g4.d.e()) {
                    (b as t1_2).D().O0(this)
                } else {
                    val scheduled = (c as j).c != 0L
                    (c as j).c = 0L
                    if (scheduled) {
                        (c as j).c()
                    }
                }
            }

            // Task 2: on the scheduler, sends a Bundle with "package_name" from connection c to
            // service b through call A(data, 1). A null response or any exception is logged. The
            // branch always ends by throwing IllegalStateException, whatever the outcome of the
            // call.
            2 -> {
                val connection = c as com.google.android.gms.measurement.internal.v0_2
                val referrer = connection.b
                val app = referrer.b
                val scheduler = app.s
                i1_2.e(scheduler)
                scheduler.F0()
                val service = b as com.google.android.gms.internal.measurement.j0_2
                val logger = app.r
                val bundle = Bundle()
                bundle.putString("package_name", connection.a)
                try {
                    val proxy = service as k0
                    val data = proxy.x()
                    g0.c(data, bundle)
                    val reply = proxy.A(data, 1)
                    val response = g0.a(reply, Bundle.CREATOR) as Bundle?
                    reply.recycle()
                    if (response == null) {
                        i1_2.e(logger)
                        logger.f.c("Install Referrer Service returned a null response")
                    }
                } catch (e: Exception) {
                    i1_2.e(logger)
                    val message = e.message
                    logger.f.b(message, "Exception occurred while retrieving the Install Referrer")
                }
                val referrerScheduler = referrer.b.s
                i1_2.e(referrerScheduler)
                referrerScheduler.F0()
                throw IllegalStateException("Unexpected call on client side")
            }

            3 -> {
                // Initializes the measurement components and applies the startup configuration.
                val app = c as i1_2
                val scheduler = app.s
                i1_2.e(scheduler)
                scheduler.F0()
                // Components are built and started in a fixed order: l, then identity f0_2, then
                // e0, then x2_2. Each one is stored in app before the next is created, and later
                // steps read them back through app.
                val component = com.google.android.gms.measurement.internal.l(app)
                component.H0()
                app.E = component
                val initConfig = b as z1_2
                val configValue = initConfig.f
                val identity = f0_2(app)
                // The identity starts with x at 0 and y null, and takes i from field f of the
                // startup configuration before K0 runs.
                identity.x = 0L
                identity.y = null
                identity.i = configValue
                identity.K0()
                app.F = identity
                val storageComponent = e0(app)
                storageComponent.K0()
                app.C = storageComponent
                val serviceClient = x2_2(app)
                serviceClient.K0()
                app.D = serviceClient
                val utils = app.u
                // Each component guards itself with its b_3 flag and refuses a second
                // initialization. Each one also increments counter P, which is compared with N
                // further down.
                if (utils.b_3) {
                    throw IllegalStateException("Can't initialize twice")
                }
                utils.F0()
                // The random id comes from SecureRandom. A zero draw is tried again once; if the
                // second draw is also zero, the message is logged and that value is stored as it
                // is.
                val random: Random = SecureRandom()
                var nextLong = random.nextLong()
                if (nextLong == 0L) {
                    nextLong = random.nextLong()
                    if (nextLong == 0L) {
                        utils.h().r.c("Utils falling back to Random for random id")
                    }
                }
                utils.d.set(nextLong)
                (utils.a_3 as i1_2).P.incrementAndGet()
                utils.b_3 = true
                val prefs = app.i
                if (prefs.b_3) {
                    throw IllegalStateException("Can't initialize twice")
                }
                // Mode 0 opens the preference file as private to the app.
                prefs.c = (prefs.a_3 as i1_2).a.getSharedPreferences("com.google.android.gms.measurement.prefs", 0)
                // B records whether the file had been opened before this start. The marker is
                // written only on the first start, so B is false just once.
                prefs.B = prefs.c.getBoolean("has_been_opened", false)
                if (!prefs.B) {
                    val editor = prefs.c.edit()
                    editor.putBoolean("has_been_opened", true)
                    editor.apply()
                }
                // A negative configured interval becomes 0 and then fails the a2.k_2.a positivity
                // check, so the health monitor is only built with an interval greater than zero.
                val maxInterval = Math.max(0L, r_2.d.a(null) as Long)
                val healthMonitor = t0_2()
                healthMonitor.e = prefs
                a2.k_2.c("health_monitor")
                a2.k_2.a(maxInterval > 0L)
                // The three keys share the "health_monitor" prefix, so they sit next to each other
                // in the preference file read through e.
                healthMonitor.b = "health_monitor:start"
                healthMonitor.c = "health_monitor:count"
                healthMonitor.d = "health_monitor:value"
                healthMonitor.a = maxInterval
                prefs.f = healthMonitor
                (prefs.a_3 as i1_2).P.incrementAndGet()
                prefs.b_3 = true
                val identityComponent = app.F
                if (identityComponent.b_3) {
                    throw IllegalStateException("Can't initialize twice")
                }
                val identityApp = identityComponent.a_3 as i1_2
                val identityContext = identityApp.a
                val customPackage = identityApp.B
                val packageName = identityContext.packageName
                val appContext = identityApp.a
                val packageManager = appContext.packageManager
                // These defaults remain when package data cannot be read: installer "unknown",
                // version name "Unknown", and version code Int.MIN_VALUE.
                var installer: String? = "unknown"
                var versionName: String? = "Unknown"
                var versionCode = Integer.MIN_VALUE
                if (packageManager != null) {
                    try {
                        installer = packageManager.getInstallerPackageName(packageName)
                    } catch (e: IllegalArgumentException) {
                        identityComponent.h().f.b(j0_2.J0(packageName), "Error retrieving app installer package name. appId")
                    }
                    // A null installer is recorded as "manual_install", and that one named
                    // installer package is recorded as an empty string. Any other installer name
                    // is kept as it is.
                    if (installer == null) {
                        installer = "manual_install"
                    } else if ("com.android.vending" == installer) {
                        installer = ""
                    }
                    var appName = "Unknown"
                    try {
                        val packageInfo = packageManager.getPackageInfo(appContext.packageName, 0)
                        if (packageInfo != null) {
                            val applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo)
                            // A blank application label keeps the name "Unknown". The name is used
                            // only in the error log below.
                            appName = if (!TextUtils.isEmpty(applicationLabel)) applicationLabel.toString() else "Unknown"
                            versionName = packageInfo.versionName
                            versionCode = packageInfo.versionCode
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        identityComponent.h().f.a(j0_2.J0(packageName), appName, "Error retrieving package info. appId, appName")
                        versionCode = Integer.MIN_VALUE
                    }
                } else {
                    identityComponent.h().f.b(j0_2.J0(packageName), "PackageManager is null, app identity information might be inaccurate. appId")
                    versionCode = Integer.MIN_VALUE
                }
                identityComponent.c = packageName
                identityComponent.f = installer
                identityComponent.d = versionName
                identityComponent.e = versionCode
                identityComponent.g = 0L
                val customAppId = identityApp.b
                // A custom app id b counts only when c equals "am". In that case it becomes the
                // starting value of v.
                val isAdMobOrigin = !TextUtils.isEmpty(customAppId) && "am" == identityApp.c
                val state = identityApp.j()
                // Only state 0 enables measurement. Each other known state logs its reason, and an
                // unknown state also logs an error.
                when (state) {
                    0 -> identityComponent.h().w.c("App measurement collection enabled")
                    1 -> identityComponent.h().u.c("App measurement deactivated via the manifest")
                    2 -> identityComponent.h().w.c("App measurement deactivated via the init parameters")
                    3 -> identityComponent.h().u.c("App measurement disabled by setAnalyticsCollectionEnabled(false)")
                    4 -> identityComponent.h().u.c("App measurement disabled via the manifest")
                    5 -> identityComponent.h().w.c("App measurement disabled via the init parameters")
                    6 -> identityComponent.h().t.c("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics")
                    7 -> identityComponent.h().u.c("App measurement disabled via the global data collection setting")
                    8 -> identityComponent.h().u.c("App measurement disabled due to denied storage consent")
                    else -> {
                        identityComponent.h().u.c("App measurement disabled")
                        identityComponent.h().g.c("Invalid scion state in identity")
                    }
                }
                val enabled = state == 0
                identityComponent.u = ""
                identityComponent.v = ""
                if (isAdMobOrigin) {
                    identityComponent.v = customAppId
                }
                try {
                    val resources = appContext.resources
                    // The "google_app_id" string is looked up in customPackage when that is set,
                    // otherwise in the package given by y1_2.b. A zero identifier or a
                    // NotFoundException gives null, which is stored as an empty u.
                    val identifier = resources.getIdentifier(
                        "google_app_id", "string",
                        if (!TextUtils.isEmpty(customPackage)) customPackage else y1_2.b(appContext)
                    )
                    val googleAppId: String? = if (identifier != 0) {
                        try {
                            resources.getString(identifier)
                        } catch (e: Resources.NotFoundException) {
                            null
                        }
                    } else {
                        null
                    }
                    identityComponent.u = if (!TextUtils.isEmpty(googleAppId)) googleAppId else ""
                    // "admob_app_id" is read only when an app id was found. It then replaces v,
                    // possibly with null, even when v had been set from the custom id above.
                    if (!TextUtils.isEmpty(googleAppId)) {
                        val admobResources = appContext.resources
                        val admobIdentifier = admobResources.getIdentifier(
                            "admob_app_id", "string",
                            if (TextUtils.isEmpty(customPackage)) y1_2.b(appContext) else customPackage
                        )
                        val admobAppId: String? = if (admobIdentifier != 0) {
                            try {
                                admobResources.getString(admobIdentifier)
                            } catch (e: Resources.NotFoundException) {
                                null
                            }
                        } else {
                            null
                        }
                        identityComponent.v = admobAppId
                    }
                    // The enabled log shows u, or v when u is empty.
                    if (enabled) {
                        identityComponent.h().w.a(
                            identityComponent.c,
                            if (TextUtils.isEmpty(identityComponent.u)) identityComponent.v else identityComponent.u,
                            "App measurement enabled for app package, google app id"
                        )
                    }
                } catch (e: IllegalStateException) {
                    identityComponent.h().f.a(j0_2.J0(packageName), e, "Fetching Google App Id failed with exception. appId")
                }
                identityComponent.r = null
                val identitySettings = identityApp.g
                a2.k_2.c("analytics.safelisted_events")
                val metadata = identitySettings.V0()
                // The metadata key "analytics.safelisted_events" holds the resource id of a string
                // array. A missing bundle, a missing key or a missing resource all give a null
                // list.
                val resourceId: Int? = if (metadata == null) {
                    identitySettings.h().f.c("Failed to load metadata: Metadata bundle is null")
                    null
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    metadata.getInt("analytics.safelisted_events")
                } else {
                    null
                }
                val safelisted: List<String>? = if (resourceId != null) {
                    try {
                        val stringArray = (identitySettings.a_3 as i1_2).a.resources.getStringArray(resourceId)
                        if (stringArray != null) stringArray.asList() else null
                    } catch (e: Resources.NotFoundException) {
                        identitySettings.h().f.b(e, "Failed to load string array from metadata: resource not found")
                        null
                    }
                } else {
                    null
                }
                // An empty list, or any name rejected by D1, discards the whole list. A null list
                // leaves safelistValid true and stores null. Either way r is null unless every
                // name passes.
                var safelistValid = true
                if (safelisted != null) {
                    if (safelisted.isEmpty()) {
                        identityComponent.h().t.c("Safelisted event list is empty. Ignoring")
                        safelistValid = false
                    } else {
                        for (event in safelisted) {
                            if (!identityComponent.E0().D1("safelisted event", event)) {
                                safelistValid = false
                                break
                            }
                        }
                    }
                }
                if (safelistValid) {
                    identityComponent.r = safelisted
                }
                if (packageManager != null) {
                    // t is 1 only when a PackageManager exists and e2.a_2.E returns true for the
                    // context.
                    identityComponent.t = if (e2.a_2.E(appContext)) 1 else 0
                } else {
                    identityComponent.t = 0
                }
                identityApp.P.incrementAndGet()
                identityComponent.b_3 = true
                val logger = app.r
                i1_2.e(logger)
                val infoLog = logger.u
                infoLog.b(97001L, "App measurement initialized, version")
                i1_2.e(logger)
                infoLog.c("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE")
                val debugAppId = identity.M0()
                // The debug-mode hint is logged only when there is no custom app id b. H1 decides
                // whether faster logging is already active for this app id.
                val noCustomAppId = TextUtils.isEmpty(app.b)
                val settings = app.g
                if (noCustomAppId) {
                    if (utils.H1(debugAppId, settings.c)) {
                        i1_2.e(logger)
                        infoLog.c("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.")
                    } else {
                        i1_2.e(logger)
                        infoLog.c("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugAppId)
                    }
                }
                i1_2.e(logger)
                logger.v.c("Debug-level message logging enabled")
                val expectedComponents = app.N
                val initializedComponents = app.P
                // Each initialized component incremented P, so a mismatch with N means some
                // component skipped initialization. It is logged, and startup continues anyway.
                if (expectedComponents != initializedComponents.get()) {
                    i1_2.e(logger)
                    logger.f.a(app.N, initializedComponents.get(), "Not all components initialized")
                }
                app.G = true
                val initParams = initConfig.g
                val currentScheduler = app.s
                i1_2.e(currentScheduler)
                currentScheduler.F0()
                l9_2.a()
                // The receiver for the trigger broadcast is registered only when flag A0 is on and
                // M1() returns 1. The same check gates the trigger thread at the end of startup.
                if (settings.Q0(null, r_2.A0)) {
                    i1_2.f(utils)
                    utils.F0()
                    if (utils.M1() == 1L) {
                        utils.F0()
                        val filter = IntentFilter()
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")
                        val utilsApp = utils.a_3 as i1_2
                        val receiver = zzq(utilsApp)
                        ContextCompat.registerReceiver(utilsApp.a, receiver, filter, 2)
                        utils.h().v.c("Registered app receiver")
                    }
                }
                i1_2.f(prefs)
                // Storage consent is chosen in order. First, the defaults with source -10 are used
                // when K0(-10) allows them. Next, when an app id exists and the stored source is
                // 0, 10, 30 or 40, an empty consent with source -10 is applied. Last, with no app
                // id, the init bundle is parsed at source 30 and kept only when q() is true.
                val storedConsent = prefs.Q0()
                j7_2.a()
                val consentFlag = r_2.Q0
                val useConsentMaps = settings.Q0(null, consentFlag)
                val startTime = app.Q
                val frontend = app.y
                val storedSource = storedConsent.b
                var consent: w1_2?
                if (useConsentMaps) {
                    val adStorage = settings.M0("google_analytics_default_allow_ad_storage", false)
                    val analyticsStorage = settings.M0("google_analytics_default_allow_analytics_storage", false)
                    val uninitialized = u1_2.UNINITIALIZED
                    // Example: ad storage set and analytics storage UNINITIALIZED still builds a
                    // map holding both. If K0(-10) is false, the defaults are skipped and the next
                    // case is tried.
                    if ((adStorage != uninitialized || analyticsStorage != uninitialized) && prefs.K0(-10)) {
                        val map = EnumMap<v1_2, u1_2>(v1_2::class.java)
                        map.put(v1_2.AD_STORAGE, adStorage)
                        map.put(v1_2.ANALYTICS_STORAGE, analyticsStorage)
                        consent = w1_2(map, -10)
                    } else if (!TextUtils.isEmpty(app.m().N0())
                        && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                        i1_2.d(frontend)
                        frontend.S0(w1_2(null, null, -10), startTime, false)
                        consent = null
                    } else {
                        consent = null
                        if (TextUtils.isEmpty(app.m().N0()) && initParams != null) {
                            val initBundle = initParams.g
                            if (initBundle != null && prefs.K0(30)) {
                                val parsed = w1_2.d(30, initBundle)
                                if (parsed.q()) {
                                    consent = parsed
                                }
                            }
                        }
                    }
                } else {
                    val adStorage = settings.O0("google_analytics_default_allow_ad_storage")
                    val analyticsStorage = settings.O0("google_analytics_default_allow_analytics_storage")
                    if ((adStorage != null || analyticsStorage != null) && prefs.K0(-10)) {
                        consent = w1_2(adStorage, analyticsStorage, -10)
                    } else if (!TextUtils.isEmpty(app.m().N0())
                        && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                        i1_2.d(frontend)
                        frontend.S0(w1_2(null, null, -10), startTime, false)
                        consent = null
                    } else {
                        consent = null
                        if (TextUtils.isEmpty(app.m().N0()) && initParams != null) {
                            val initBundle = initParams.g
                            if (initBundle != null && prefs.K0(30)) {
                                val parsed = w1_2.d(30, initBundle)
                                if (parsed.q()) {
                                    consent = parsed
                                }
                            }
                        }
                    }
                }
                // A chosen consent is applied through S0 with flag T0. With none chosen, the
                // stored consent is used, and R0 receives whichever consent results.
                if (consent != null) {
                    i1_2.d(frontend)
                    frontend.S0(consent, startTime, settings.Q0(null, r_2.T0))
                } else {
                    consent = storedConsent
                }
                i1_2.d(frontend)
                frontend.R0(consent)
                prefs.F0()
                // The stored DMA source decides below whether defaults with source -10 or 30 may
                // replace it, using the same w1_2.h rule as task 9.
                val dmaSource = k_2.b(prefs.O0().getString("dma_consent_settings", null)).a
                j7_2.a()
                // Set once an ad-user-data default is applied with source -10. The fallbacks below
                // run only when no such default was applied.
                var dmaDefaultApplied = false
                if (settings.Q0(null, consentFlag)) {
                    val adPersonalization = settings.M0("google_analytics_default_allow_ad_personalization_signals", true)
                    val uninitialized = u1_2.UNINITIALIZED
                    if (adPersonalization != uninitialized) {
                        i1_2.e(logger)
                        logger.w.b(adPersonalization, "Default ad personalization consent from Manifest")
                    }
                    val adUserData = settings.M0("google_analytics_default_allow_ad_user_data", true)
                    if (adUserData != uninitialized && w1_2.h(-10, dmaSource)) {
                        i1_2.d(frontend)
                        val map = EnumMap<v1_2, u1_2>(v1_2::class.java)
                        map.put(v1_2.AD_USER_DATA, adUserData)
                        frontend.Q0(k_2(map, -10, null, null), settings.Q0(null, r_2.T0))
                        dmaDefaultApplied = true
                    }
                } else {
                    val adUserData = settings.O0("google_analytics_default_allow_ad_user_data")
                    if (adUserData != null && w1_2.h(-10, dmaSource)) {
                        i1_2.d(frontend)
                        frontend.Q0(k_2(adUserData, -10, null, null), settings.Q0(null, r_2.T0))
                        dmaDefaultApplied = true
                    }
                }
                if (!dmaDefaultApplied) {
                    // Without an applied default: when an app id exists and the DMA source is 0 or
                    // 30, empty DMA settings with source -10 are applied. Otherwise, with no app
                    // id, the init bundle can supply DMA settings and the "allow_personalized_ads"
                    // property.
                    if (!TextUtils.isEmpty(app.m().N0()) && (dmaSource == 0 || dmaSource == 30)) {
                        i1_2.d(frontend)
                        frontend.Q0(
                            k_2(null as Boolean?, -10, null as Boolean?, null as String?),
                            settings.Q0(null, r_2.T0)
                        )
                    } else {
                        if (TextUtils.isEmpty(app.m().N0()) && initParams != null) {
                            val initBundle = initParams.g
                            if (initBundle != null && w1_2.h(30, dmaSource)) {
                                val dmaSettings = k_2.a(30, initBundle)
                                var hasDefault = false
                                // The bundle's DMA settings are applied only if at least one value
                                // is not UNINITIALIZED. The scan stops at the first such value.
                                for (value in dmaSettings.e.values) {
                                    if (value != u1_2.UNINITIALIZED) {
                                        hasDefault = true
                                        break
                                    }
                                }
                                if (hasDefault) {
                                    i1_2.d(frontend)
                                    frontend.Q0(dmaSettings, settings.Q0(null, r_2.T0))
                                }
                            }
                        }
                        if (TextUtils.isEmpty(app.m().N0()) && initParams != null) {
                            val initBundle = initParams.g
                            // The property is set from the bundle only when w has no stored value,
                            // so an earlier value is never replaced here.
                            if (initBundle != null && prefs.w.r() == null) {
                                val allowPersonalizedAds = k_2.c(initBundle)
                                if (allowPersonalizedAds != null) {
                                    i1_2.d(frontend)
                                    val value = allowPersonalizedAds.toString()
                                    frontend.Z0(initParams.e, "allow_personalized_ads", value, false)
                                }
                            }
                        }
                    }
                }
                val tcfEnabled = settings.O0("google_analytics_tcf_data_enabled")
                // A missing flag counts as enabled; only an explicit false skips TCF handling.
                if (tcfEnabled == null || tcfEnabled) {
                    i1_2.e(logger)
                    logger.v.c("TCF client enabled.")
                    i1_2.d(frontend)
                    frontend.F0()
                    frontend.h().v.c("Register tcfPrefChangeListener.")
                    // The listener and C are created only while B is null, so later runs reuse the
                    // same objects before registering on the N() preferences.
                    if (frontend.B == null) {
                        val frontendApp = frontend.a_3 as i1_2
                        frontend.C = k2_2(frontend, frontendApp, 1)
                        val listener = h2_2()
                        listener.a = frontend
                        frontend.B = listener
                    }
                    frontend.D0().N0().registerOnSharedPreferenceChangeListener(frontend.B)
                    i1_2.d(frontend)
                    frontend.f1()
                }
                val firstOpenTime = prefs.g
                // The first-open time is written only while it is still 0. The app-id change
                // handling below can reset it to the current start time.
                if (firstOpenTime.a() == 0L) {
                    i1_2.e(logger)
                    logger.w.b(startTime, "Persisting first open")
                    firstOpenTime.b(startTime)
                }
                i1_2.d(frontend)
                val referrerClient = frontend.y
                // Preference G is cleared only when both c() and d() on the client return true.
                if (referrerClient.c() && referrerClient.d()) {
                    val referrerPrefs = referrerClient.b.i
                    i1_2.f(referrerPrefs)
                    referrerPrefs.G.s(null)
                }
                // When i() is false, startup only logs diagnostics in the else branch and starts
                // no session.
                if (app.i()) {
                    val noGmpAppId = TextUtils.isEmpty(app.m().N0())
                    val instanceIdPref = prefs.i
                    // True when either the app id or the v id is non-empty; with both empty, no
                    // stored ids are compared or rewritten.
                    var hasAppId = true
                    if (noGmpAppId) {
                        val currentIdentity = app.m()
                        currentIdentity.J0()
                        if (TextUtils.isEmpty(currentIdentity.v)) {
                            hasAppId = false
                        }
                    }
                    if (hasAppId) {
                        app.q()
                        val gmpAppId = app.m().N0()
                        prefs.F0()
                        val storedGmpAppId = prefs.O0().getString("gmp_app_id", null)
                        val admobIdentity = app.m()
                        admobIdentity.J0()
                        val admobAppId = admobIdentity.v
                        prefs.F0()
                        // When b4_2.s1 reports that the current app id or v id differs from the
                        // stored ones, the preferences are wiped, the n() and D components are
                        // reset, first-open is set to this start, and the instance id is cleared.
                        if (b4_2.s1(gmpAppId, storedGmpAppId, admobAppId, prefs.O0().getString("admob_app_id", null))) {
                            i1_2.e(logger)
                            logger.u.c("Rechecking which service to use due to a GMP App Id change")
                            prefs.F0()
                            prefs.F0()
                            // measurement_enabled is read before clear() and written back
                            // afterwards, so it is the only setting that survives the wipe.
                            val measurementEnabled: Boolean? = if (prefs.O0().contains("measurement_enabled")) {
                                prefs.O0().getBoolean("measurement_enabled", true)
                            } else {
                                null
                            }
                            val editor = prefs.O0().edit()
                            editor.clear()
                            editor.apply()
                            if (measurementEnabled != null) {
                                prefs.F0()
                                val editor2 = prefs.O0().edit()
                                editor2.putBoolean("measurement_enabled", measurementEnabled)
                                editor2.apply()
                            }
                            app.n().O0()
                            app.D.S0()
                            app.D.R0()
                            firstOpenTime.b(startTime)
                            instanceIdPref.s(null)
                        }
                        // The current ids are stored on every such start, so the next start
                        // compares against these values.
                        val newGmpAppId = app.m().N0()
                        prefs.F0()
                        val editor = prefs.O0().edit()
                        editor.putString("gmp_app_id", newGmpAppId)
                        editor.apply()
                        val newIdentity = app.m()
                        newIdentity.J0()
                        val newAdmobAppId = newIdentity.v
                        prefs.F0()
                        val editor2 = prefs.O0().edit()
                        editor2.putString("admob_app_id", newAdmobAppId)
                        editor2.apply()
                    }
                    // Without analytics storage consent the instance id is cleared before j1
                    // receives the stored value, so j1 then gets null.
                    if (!prefs.Q0().i(v1_2.ANALYTICS_STORAGE)) {
                        instanceIdPref.s(null)
                    }
                    i1_2.d(frontend)
                    frontend.j1(instanceIdPref.r())
                    i1_2.f(utils)
                    var hasRemoteConfig = false
                    // The class is only looked up to see whether it is present. When it is absent,
                    // any stored rollout value is cleared and the removal is logged.
                    try {
                        (utils.a_3 as i1_2).a.classLoader
                            .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig")
                        hasRemoteConfig = true
                    } catch (e: ClassNotFoundException) {
                    }
                    if (!hasRemoteConfig) {
                        val rolloutsPref = prefs.F
                        if (!TextUtils.isEmpty(rolloutsPref.r())) {
                            i1_2.e(logger)
                            logger.r.c("Remote config removed with active feature rollouts")
                            rolloutsPref.s(null)
                        }
                    }
                    // Repeats the app-id check after any reset above. A start with neither id
                    // leaves collection and session setup untouched.
                    var canStart = true
                    if (TextUtils.isEmpty(app.m().N0())) {
                        val currentIdentity = app.m()
                        currentIdentity.J0()
                        if (TextUtils.isEmpty(currentIdentity.v)) {
                            canStart = false
                        }
                    }
                    if (canStart) {
                        val collectionEnabled = app.g()
                        val sharedPrefs = prefs.c
                        // The deferred value is written only when the preference file is missing
                        // or lacks the key, and the deactivated setting is not true. The value
                        // written is the inverse of collectionEnabled.
                        if (sharedPrefs == null || !sharedPrefs.contains("deferred_analytics_collection")) {
                            val deactivated = settings.O0("firebase_analytics_collection_deactivated")
                            if (!(deactivated != null && deactivated)) {
                                prefs.M0(!collectionEnabled)
                            }
                        }
                        if (collectionEnabled) {
                            i1_2.d(frontend)
                            frontend.c1()
                        }
                        val sessionComponent = app.t
                        i1_2.d(sessionComponent)
                        sessionComponent.e.q()
                        app.p().P0(AtomicReference())
                        val client = app.p()
                        // The client starts with a fresh AtomicReference, then queues an l1_2 task
                        // built from Y0(false) and the stored extras from I.
                        val extras = prefs.I.K()
                        client.F0()
                        client.J0()
                        val appInfo = client.Y0(false)
                        client.O0(l1_2(client, appInfo, extras))
                    }
                } else {
                    // With collection enabled but i() false, missing permissions are logged.
                    // Missing receiver or service components are checked only when
                    // e2.c_2.a(...).c() is false and U0 is false.
                    if (app.g()) {
                        i1_2.f(utils)
                        if (!utils.I1("android.permission.INTERNET")) {
                            i1_2.e(logger)
                            logger.f.c("App is missing INTERNET permission")
                        }
                        if (!utils.I1("android.permission.ACCESS_NETWORK_STATE")) {
                            i1_2.e(logger)
                            logger.f.c("App is missing ACCESS_NETWORK_STATE permission")
                        }
                        val measurementContext = app.a
                        if (!e2.c_2.a(measurementContext).c() && !settings.U0()) {
                            if (!b4_2.m1(measurementContext)) {
                                i1_2.e(logger)
                                logger.f.c("AppMeasurementReceiver not registered/enabled")
                            }
                            if (!b4_2.x1(measurementContext)) {
                                i1_2.e(logger)
                                logger.f.c("AppMeasurementService not registered/enabled")
                            }
                        }
                        i1_2.e(logger)
                        logger.f.c("Uploading is not possible. App measurement disabled")
                    }
                }
                l9_2.a()
                // Same A0 and M1() == 1 check as the receiver registration. The h1_2 task gets the
                // frontend through its b field and runs on its own new thread.
                if (settings.Q0(null, r_2.A0)) {
                    i1_2.f(utils)
                    utils.F0()
                    if (utils.M1() == 1L) {
                        i1_2.d(frontend)
                        val triggerTask = h1_2(0)
                        triggerTask.b = frontend
                        Thread(triggerTask).start()
                    }
                }
                // Flag y is set last, after every other startup step has been run.
                prefs.y.a(true)
            }

            4 -> {
                val listener = c as k1_2
                listener.a.a0()
                val property = b as zzae
                val value = property.c.a()
                val service = listener.a
                if (value == null) {
                    val appId = property.a
                    a2.k_2.g(appId)
                    val appInfo = service.M(appId)
                    if (appInfo != null) {
                        service.p(property, appInfo)
                    }
                } else {
                    val appId = property.a
                    a2.k_2.g(appId)
                    val appInfo = service.M(appId)
                    if (appInfo != null) {
                        service.I(property, appInfo)
                    }
                }
            }

            // Task 5: runs only on API 30 and above. Each trigger in c is added unless its stored
            // time is at least its b. Example: a stored 100 skips a trigger with b 90 and adds one
            // with b 120. g1 runs after the loop.
            5 -> {
                val frontend = b as b2
                frontend.F0()
                if (Build.VERSION.SDK_INT >= 30) {
                    val triggerTimes = frontend.D0().P0()
                    for (trigger in c as List<zzmu>) {
                        if (triggerTimes.contains(trigger.c) && (triggerTimes.get(trigger.c) as Long) >= trigger.b) {
                            continue
                        }
                        frontend.b1().add(trigger)
                    }
                    frontend.g1()
                }
            }

            6 -> {
                val frontend = (c as AppMeasurementDynamiteService).a.y
                i1_2.d(frontend)
                val interceptor = b as q4_2?
                frontend.F0()
                frontend.J0()
                val current = frontend.d_2
                // Setting the same interceptor again skips the check. Any different value,
                // including null, passes the check only when no interceptor is set yet.
                if (interceptor !== current) {
                    a2.k_2.i(current == null, "EventInterceptor already set.")
                }
                frontend.d_2 = interceptor
            }

            // Task 7: stores id c in y. O0 runs only when a previous id existed and differs from
            // the new one: null to "x" skips it, while "x" to "y" or "x" to null calls it.
            7 -> {
                val app = (b as b2).a_3 as i1_2
                val identity = app.m()
                val currentId = identity.y
                val newId = c as String?
                val changed = currentId != null && currentId != newId
                identity.y = newId
                if (changed) {
                    app.m().O0()
                }
            }

            8 -> a()

            9 -> b()

            // Task 10 passes the Boolean in b to V0 with true as the second argument.
            10 -> (c as b2).V0(b as Boolean?, true)

            11 -> c()

            // Task 12: clears service d, logs the component from b and calls R0 only when a
            // service was set, so a repeated disconnect does nothing.
            12 -> {
                val client = (c as f3_2).c
                client.F0()
                if (client.d != null) {
                    client.d = null
                    client.h().w.b(b as ComponentName?, "Disconnected from device MeasurementService")
                    client.F0()
                    client.R0()
                }
            }

            13 -> d()

            14 -> e()

            15 -> f()

            16 -> {
                k4.q.a(c as k4.q, b as com.google.firebase.crashlytics.internal.model.d0_2)
            }

            17 -> (c as kotlinx.coroutines.l).C(b as e1_2)

            18 -> g()

            19 -> h()

            20 -> i()

            21 -> j()

            22 -> k()

            23 -> l()

            24 -> m()

            25 -> n()

            26 -> o()

            27 -> p()

            28 -> q()

            else -> {
                // Any other task type: N.M6Dz0nZ5 runs under lock a with the context's e field.
                // Callback b, when present, then receives CronetLibraryLoader.h outside the lock.
                synchronized((c as CronetUrlRequestContext).a) {
                    val context = c as CronetUrlRequestContext
                    N.M6Dz0nZ5(context.e, context)
                }
                val callback = b as org.chromium.net.impl.q?
                if (callback != null) {
                    callback.a(CronetLibraryLoader.h)
                }
            }
        }
    }

    /**
     * Type 0 reports through the c3.f helper with callback c attached. Type 14 shows the running
     * task, or the executor state between tasks. Every other type falls back to the default.
     */
    override fun toString(): String {
        return when (a) {
            0 -> {
                val helper = c3.f(w_2::class.java.simpleName, 11)
                val valueHolder = c3.f(10)
                (helper.d_2 as c3.f).d_2 = valueHolder
                helper.d_2 = valueHolder
                valueHolder.c = c as v?
                helper.toString()
            }
            14 -> {
                // b is non-null only while r() is executing a task, since r() clears it after each
                // one.
                val running: Runnable? = b as Runnable?
                if (running != null) {
                    "SequentialExecutorWorker{running=$running}"
                } else {
                    "SequentialExecutorWorker{state=${(c as f4.k_2).c}}"
                }
            }

            else -> super.toString()
        }
    }
}
