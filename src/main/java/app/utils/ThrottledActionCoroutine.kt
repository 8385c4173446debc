package app.utils

import kotlinx.coroutines.delay

/**
 * The action runs only after delay(delayMillis) has returned.
 */
suspend fun runThrottledAction(throttler: Throttler, action: suspend () -> Unit) {
    delay(throttler.delayMillis)
    action()
}
