package app.utils

import M7.N_2

/**
 * The action runs only after N_2.b(delayMillis) has returned.
 */
suspend fun runThrottledAction(throttler: Throttler, action: suspend () -> Unit) {
    N_2.b(throttler.delayMillis)
    action()
}
