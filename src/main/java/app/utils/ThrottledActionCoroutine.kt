package app.utils

import kotlinx.coroutines.delay

/**
 * The action runs only after N_2.b(delayMillis) has returned.
 */
suspend fun runThrottledAction(throttler: Throttler, action: suspend () -> Unit) {
    delay(throttler.delayMillis)
    action()
}
