package app.utils

import kotlinx.coroutines.Job as C0_2
import kotlinx.coroutines.CoroutineScope as C_2
import kotlinx.coroutines.GlobalScope

 class Throttler{
    /**
     * Fixed at 100 ms and read by runThrottledAction.
     */
    val delayMillis = 100L

    val scope: C_2 = GlobalScope

    /**
     * Stays null until a caller assigns a job.
     */
    var job: C0_2? = null
}
