/*
 * Changes the settings' dark-mode menu and checks three results. The middle pixel of the empty
 * launch route must equal the background of ThemeColors' dark or light default scheme. The status
 * bar's light-icon flag must follow that choice, and the app's configuration must report night
 * mode. One test restarts the app to see a dark choice kept; the other runs under Robolectric's
 * night qualifier to see follow-system track the system.
 */
package app.settings

import android.content.res.Configuration
import android.os.Looper
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import app.colors.ThemeColors
import com.github.milerex.tts_server_android.App
import com.github.milerex.tts_server_android.MainActivity
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.runMainScreenUiTest
import com.github.milerex.tts_server_android.startAppAgain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings' dark-mode menu sets the app's night mode, which AppTheme draws; a new start keeps it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DarkModeTest {
    /**
     * Expected pixel colours: the backgrounds of the default dark and light schemes.
     */
    private val dark = ThemeColors.defaultScheme(true).background
    private val light = ThemeColors.defaultScheme(false).background

    /** The colour of the middle of the main screen's launch route, which is empty. */
    private fun ComposeUiTest.background(activity: MainActivity): Color {
        // Opening the launch route first means the sample always comes from the same empty area,
        // whichever screen was showing.
        onNodeWithText(activity.getString(R.string.launch)).performClick()
        val pixels = onRoot().captureToImage().toPixelMap()
        // The centre pixel is read, away from the bars at the top and bottom.
        return pixels[pixels.width / 2, pixels.height / 2]
    }

    /** Opens the dark-mode menu, whose row (the config tab's first) shows [current], and picks [mode]. */
    private fun ComposeUiTest.choose(activity: MainActivity, current: Int, mode: Int) {
        onNodeWithText(activity.getString(R.string.settings)).performClick()
        // onFirst: the dark-mode row comes before other nodes with the same text, such as the
        // language row's "Follow system".
        onAllNodesWithText(activity.getString(current)).onFirst().performClick()
        // onLast: the entry in the menu just opened is the latest node with that text.
        onAllNodesWithText(activity.getString(mode)).onLast().performClick()
    }

    /** Whether the status bar has light icons; the bars are set on the main thread, after drawing. */
    private fun lightBarIcons(activity: MainActivity): Boolean {
        // Runs the posted bar update before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Light icons mean the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit is clear: dark mode expects
        // true and light mode false.
        return activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0
    }

    @Test
    fun darkDrawsTheDarkSchemeWithLightBarIconsAndANewStartKeepsIt() {
        runMainScreenUiTest { activity ->
            assertEquals(light, background(activity))
            choose(activity, R.string.follow_system_mode, R.string.dark_mode)
            assertEquals(dark, background(activity))
            assertEquals(true, lightBarIcons(activity))
            // The app's night mode, as theme/languages/ThemeManager reads it.
            assertEquals(Configuration.UI_MODE_NIGHT_YES, App.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
        // A dark background after this new start shows that the choice outlived the previous run.
        startAppAgain()
        runMainScreenUiTest { activity ->
            assertEquals(dark, background(activity))
            choose(activity, R.string.dark_mode, R.string.light_mode)
            assertEquals(light, background(activity))
            assertEquals(false, lightBarIcons(activity))
        }
    }

    @Test
    @Config(qualifiers = "night")
    fun followSystemFollowsTheSystemsNightMode() {
        runMainScreenUiTest { activity ->
            assertEquals(dark, background(activity))
            choose(activity, R.string.follow_system_mode, R.string.light_mode)
            assertEquals(light, background(activity))
            // Going back to follow-system returns to the system's dark mode, not to the last
            // explicit choice.
            choose(activity, R.string.light_mode, R.string.follow_system_mode)
            assertEquals(dark, background(activity))
        }
    }
}
