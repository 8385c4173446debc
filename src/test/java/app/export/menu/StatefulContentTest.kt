/*
 * Hands StatefulContent three states and renders it through a created activity's compose content
 * inside a compose test. It checks that the switch writes enabled, and that the lone clickable,
 * non-toggleable node copies every item into selected.
 */
package app.export.menu

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.github.milerex.tts_server_android.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import records.Record

/** The stateful content shows its "Enabled" icon; its switch turns the flag, its button selects every record. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StatefulContentTest {
    @Test
    fun switchTogglesAndButtonSelectsAll() {
        val enabled = mutableStateOf(false)
        // Two records, so selecting all has more than one to copy.
        val items = mutableStateOf(listOf(Record(), Record()))
        val selected = mutableStateOf(emptyList<Record>())
        // Created only, not shown; its content is composed again in the test's own composition
        // below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // StatefulContent returns a composable, which the Row invokes.
        activity.setContent { Row { StatefulContent(enabled, items, selected)() } }
        runComposeUiTest {
            setContent { activity.composeContent!!() }
            onNodeWithContentDescription("Enabled").assertExists()
            val switch = onNode(isToggleable())
            switch.assertIsOff().performClick().assertIsOn()
            assertTrue(enabled.value)
            // The button is the only node that is clickable and not toggleable, which excludes the
            // switch.
            onNode(hasClickAction() and !isToggleable()).performClick()
            assertEquals(items.value, selected.value)
        }
    }
}
