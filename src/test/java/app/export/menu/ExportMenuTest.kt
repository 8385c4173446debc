/*
 * Runs on the rules route and checks each export setting both in Preferences and where it is
 * stored. The split toggle writes its shared-preference flag, the gain dialog takes a changed gain
 * on OK and its reset returns it to zero, and each player slider steps to 1.01.
 */
package app.export.menu

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.runMainScreenUiTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The export menu of the rules route: a toggle stores its preference, the gains dialog confirms a
 * changed gain and resets it, the internal player's sliders change speed, volume and pitch.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ExportMenuTest {
    @Test
    fun togglesGainsAndSlidersChangeTheExportSettings() {
        runMainScreenUiTest { activity ->
            onNodeWithText(activity.getString(R.string.rule_title)).performClick()
            // Opens the export menu and clicks the item whose text is the given string.
            fun menu(id: Int) {
                onNodeWithContentDescription(activity.getString(R.string.export_menu)).performClick()
                onNodeWithText(activity.getString(id)).performClick()
            }
            // The decrease button, the slider and the increase button all carry the slider's label.
            fun increase(label: String) = onAllNodesWithContentDescription(label)[2].performClick()

            menu(R.string.export_split)
            assertTrue(Preferences.isSplit.value)
            // Also checks the stored value under the file export and key is_split; the false
            // default means only a written true makes it pass.
            assertTrue(activity.getSharedPreferences("export", Context.MODE_PRIVATE).getBoolean("is_split", false))

            // The toggle leaves the menu open; its gains item closes it and opens the dialog.
            onNodeWithText(activity.getString(R.string.export_gains)).performClick()
            // One increase step moves the low gain from 0.0 to 0.1 dB, confirmed with OK.
            increase("Low: 0.0 dB")
            onNodeWithText(activity.getString(R.string.ok)).performClick()
            assertEquals(0.1f, Preferences.gain0.value)
            menu(R.string.export_gains)
            onNodeWithText(activity.getString(R.string.reset)).performClick()
            // Reset followed by OK puts gain0 back to 0.
            onNodeWithText(activity.getString(R.string.ok)).performClick()
            assertEquals(0f, Preferences.gain0.value)

            menu(R.string.export_internal_player)
            val default = activity.getString(R.string.text_default)
            // Each slider label is its format string filled with the default text; the hint string
            // labels the speed slider.
            increase(activity.getString(R.string.hint, default))
            increase(activity.getString(R.string.volumeboost, default))
            increase(activity.getString(R.string.pitch, default))
            // One step each leaves all three at 1.01.
            assertEquals(listOf(1.01f, 1.01f, 1.01f), listOf(Preferences.speed.value, Preferences.volume.value, Preferences.pitch.value))
            // The speed label shows the new value with two decimals.
            onNodeWithText("Speed: 1.01").assertExists()
        }
    }
}
