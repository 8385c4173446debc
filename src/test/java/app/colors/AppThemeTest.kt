/*
 * Picks PINK on the theme screen and checks that the composed scheme's primary colour follows. It
 * then swaps in a new application context to show that ThemePreferences reads the stored choice
 * back.
 */
package app.colors

import android.content.ContextWrapper
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.settings.ThemePreferences
import app.ui.screens2.ThemeScreen
import com.github.milerex.tts_server_android.App
import com.github.milerex.tts_server_android.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    @Test
    fun choosingAThemeChangesTheSchemeAndANewStartRestoresIt() {
        // Created but not shown: the compose test draws on its own thread, away from a view root.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // Set from inside the composition, so it reflects the scheme of the latest recomposition.
        var primary = Color.Unspecified
        activity.setContent { AppTheme { primary = MaterialTheme.colorScheme.primary; ThemeScreen() } }

        runComposeUiTest {
            // Renders the content the activity received from setContent inside the test's own
            // composition.
            setContent { activity.composeContent!!() }
            assertEquals(ThemeColors.defaultScheme(false).primary, primary)
            onNodeWithText("PINK").performClick()
            // Lets the click's recomposition finish before the colour is read.
            waitForIdle()
            assertEquals(ColorPalette.pinkPrimaryLight, primary)
        }

        // A new start: the application's context is new, and the theme is read back from storage.
        App.context = ContextWrapper(App.context)
        assertEquals(ThemeType.PINK, ThemePreferences.theme.value)
    }
}
