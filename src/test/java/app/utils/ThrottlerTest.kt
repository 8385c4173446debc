/*
 * Checks, under runTest's virtual time, that runThrottledAction with a new Throttler runs its
 * action at time 100 rather than at once.
 */
package app.utils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ThrottlerTest {
    @Test
    fun throttledActionRunsAfterItsDelay() = runTest {
        var ranAt = -1L
        runThrottledAction(Throttler()) { ranAt = currentTime }
        assertEquals(100L, ranAt)
    }
}
