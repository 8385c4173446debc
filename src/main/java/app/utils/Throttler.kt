/*
 * Holds a fixed 100 ms delay, GlobalScope, and a replaceable Job slot for callers.
 */
package app.utils

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

 class Throttler{
    val delayMillis = 100L

    val scope: CoroutineScope = GlobalScope

    var job: Job? = null
}
