package app.utils

import M7.C0_2
import M7.C_2
import M7.f0_2

 class Throttler{
    /**
     * Fixed at 100 ms and read by runThrottledAction.
     */
    val delayMillis = 100L

    val scope: C_2 = f0_2.a

    /**
     * Stays null until a caller assigns a job.
     */
    var job: C0_2? = null
}
