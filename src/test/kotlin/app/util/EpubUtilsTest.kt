/*
 * Checks that EpubUtils.callOnExecutor runs a Callable on the given executor and completes with
 * its value, or with the very exception it threw.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class EpubUtilsTest {
    private val executor = Executors.newSingleThreadExecutor()

    @Test
    fun callOnExecutorCompletesWithTheCallablesValueOrItsException() {
        val done = EpubUtils.callOnExecutor(executor, Callable { 6 * 7 })
        // The executor has a single thread, so once this empty task finishes, the earlier callable
        // has already run.
        executor.submit {}.get()
        assertEquals(42, done.getResult())

        val error = IllegalStateException("no value")
        val failed = EpubUtils.callOnExecutor(executor, Callable<Int> { throw error })
        executor.submit {}.get()
        assertFalse(failed.isSuccessful())
        assertSame(error, failed.getException())
    }
}
