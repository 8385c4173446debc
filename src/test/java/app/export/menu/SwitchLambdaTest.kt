/*
 * Checks how a SwitchLambda built over an OnBackPressedDispatcher routes back-gesture progress.
 * Before any gesture starts, progress goes to the last added enabled callback. After
 * dispatchOnBackStarted has chosen a callback, progress stays with that one even when a newer
 * enabled callback is added.
 */
package app.export.menu

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    /**
     * Appends each start and progress event to the shared log as the callback's name plus the
     * event's progress, so one list shows which callback got what, in order.
     */
    private class Recorder(enabled: Boolean, val name: String, val log: MutableList<String>) :
        OnBackPressedCallback(enabled) {
        override fun handleOnBackStarted(backEvent: BackEventCompat) {
            log += name + " started at " + backEvent.progress
        }

        override fun handleOnBackProgressed(backEvent: BackEventCompat) {
            log += name + " progressed at " + backEvent.progress
        }

        /**
         * Required by OnBackPressedCallback; presses are not part of the check, so nothing is
         * logged.
         */
        override fun handleOnBackPressed() {}
    }

    @Test
    fun backProgressReachesTheCallbackInProgressOrElseTheLastEnabledOne() {
        val log = mutableListOf<String>()
        val dispatcher = OnBackPressedDispatcher()
        dispatcher.addCallback(Recorder(true, "first", log))
        dispatcher.addCallback(Recorder(true, "found", log))
        // Added last but disabled, so it is passed over and "found" is the last enabled callback.
        dispatcher.addCallback(Recorder(false, "disabled", log))
        val progress = SwitchLambda(5, dispatcher)

        // No gesture has started yet, so this progress goes to "found", the last added enabled
        // callback.
        progress.invoke(BackEventCompat(1f, 2f, 0.25f, BackEventCompat.EDGE_LEFT))
        dispatcher.dispatchOnBackStarted(BackEventCompat(1f, 2f, 0f, BackEventCompat.EDGE_LEFT))
        // Enabled and added last, so before a start it would have been the one picked.
        dispatcher.addCallback(Recorder(true, "added", log))
        progress.invoke(BackEventCompat(1f, 2f, 0.5f, BackEventCompat.EDGE_LEFT))

        // Once a gesture has started, its callback keeps receiving the progress though another was added.
        assertEquals(listOf("found progressed at 0.25", "found started at 0.0", "found progressed at 0.5"), log)
    }
}
