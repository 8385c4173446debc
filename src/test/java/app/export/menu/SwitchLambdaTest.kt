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
    private class Recorder(enabled: Boolean, val name: String, val log: MutableList<String>) :
        OnBackPressedCallback(enabled) {
        override fun handleOnBackStarted(backEvent: BackEventCompat) {
            log += name + " started at " + backEvent.progress
        }

        override fun handleOnBackPressed() {
            log += "$name pressed"
        }
    }

    @Test
    fun backStartReachesTheLastEnabledCallback() {
        val log = mutableListOf<String>()
        val dispatcher = OnBackPressedDispatcher()
        dispatcher.addCallback(Recorder(true, "first", log))
        dispatcher.addCallback(Recorder(true, "found", log))
        dispatcher.addCallback(Recorder(false, "disabled", log))

        SwitchLambda(5, dispatcher).invoke(BackEventCompat(1f, 2f, 0.25f, BackEventCompat.EDGE_LEFT))
        dispatcher.onBackPressed()

        // The callback found at the start is the one that then receives the back press.
        assertEquals(listOf("found started at 0.25", "found pressed"), log)
    }
}
