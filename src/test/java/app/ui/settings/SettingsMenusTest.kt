/*
 * Drives the settings screen in MainActivity's Compose content under Robolectric and checks that
 * each menu choice is saved and takes effect. Each test renders activity.composeContent inside
 * runComposeUiTest, opens settings by its label and picks an option. It then leaves the compose
 * block before asserting on storage. The dark-mode choice must land in the "settings" shared
 * preferences. The language choice must land in an application_locale file, in the app's
 * configuration and in the JVM default locale.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.github.milerex.tts_server_android.App
import com.github.milerex.tts_server_android.MainActivity
import com.github.milerex.tts_server_android.R
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsMenusTest {
    // Created but not shown: the compose test draws on its own thread, away from a view root.
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

    @Test
    fun darkModeMenuStoresTheChoiceAndTheLabelShowsIt() {
        // The label is looked up once, outside the compose block, so the same text serves both the
        // click and the later count check.
        val dark = activity.getString(R.string.dark_mode)
        runComposeUiTest {
            setContent { activity.composeContent!!() }
            onNodeWithText(activity.getString(R.string.settings)).performClick()
            // The dark-mode row comes first; the language row also follows the system.
            onAllNodesWithText(activity.getString(R.string.follow_system_mode))[0].performClick()
            onNodeWithText(dark).performClick()
            waitForIdle()
            // One node, not two, is expected: after the choice, the dark label appears once, as
            // the row's current value.
            onAllNodesWithText(dark).assertCountEquals(1)
        }
        val preferences = App.context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // The read defaults to 0, so the test fails if nothing was stored; choosing dark must
        // store 2.
        assertEquals(2, preferences.getInt("theme_mode", 0))
    }

    @Test
    fun languageChoiceIsWrittenAndApplied() {
        val chinese = Locale.forLanguageTag("zh-CN")
        runComposeUiTest {
            setContent { activity.composeContent!!() }
            onNodeWithText(activity.getString(R.string.settings)).performClick()
            // The second match is taken because another row earlier on the screen shows the same
            // text.
            onAllNodesWithText(activity.getString(R.string.follow_system))[1].performClick()
            // The option is found by the locale's display name, worked out in the default locale
            // as it stands before the switch.
            onNodeWithText(chinese.displayName).performClick()
        }
        // The choice is stored as its language tag, written as the file's whole text.
        assertEquals("zh-CN", File(activity.filesDir, "application_locale").readText())
        assertEquals(chinese, App.context.resources.configuration.locales[0])
        // Both the app's resources and the process default locale must change, not only one of
        // them.
        assertEquals(chinese, Locale.getDefault())
    }
}
