/*
 * Switches the settings screen's language menu between Chinese, English and follow-system, and
 * after each choice checks texts from the bottom bar, the settings tabs and the dark-mode and
 * language rows. It ends on Chinese and starts the app again to see that language kept. Menu
 * entries are named in the screen's current language, so each pick uses a display name in that
 * language.
 */
package app.locale

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.github.milerex.tts_server_android.runMainScreenUiTest
import com.github.milerex.tts_server_android.startAppAgain
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings' language menu changes the language of the running screens; a new start keeps it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val chinese = Locale.forLanguageTag("zh-CN")
    private val english = Locale.forLanguageTag("en")

    /** Opens the language menu, whose row (the config tab's last) shows [current], and picks [choice]. */
    private fun ComposeUiTest.choose(current: String, choice: String) {
        // onLast picks the language row when the same words show elsewhere, as "Follow system"
        // does on the dark-mode row.
        onAllNodesWithText(current).onLast().performClick()
        onAllNodesWithText(choice).onLast().performClick()
    }

    private fun ComposeUiTest.shows(vararg texts: String) = texts.forEach { onNodeWithText(it).assertExists() }

    @Test
    fun chineseEnglishAndFollowSystemChangeTheScreensAndANewStartKeepsTheChoice() {
        runMainScreenUiTest { _ ->
            onNodeWithText("Settings").performClick()
            // While the screen is in English, Chinese is listed by its English name.
            choose("Follow system", chinese.getDisplayName(english))
            // The bottom bar, the settings' tabs, the dark-mode row and the language row.
            shows("启动", "版本发布", "主题", "替换规则", "配置", "网页", "跟随系统", chinese.getDisplayName(chinese))

            // Now the menu is in Chinese, so English is picked by its Chinese name.
            choose(chinese.getDisplayName(chinese), english.getDisplayName(chinese))
            shows("Launch", "Releases", "Theme", "Replace rule", "Config", "Web", "Follow system", "English")

            choose("English", "Follow system")
            shows("Launch", "Config")
            // Both the dark-mode row and the language row now read "Follow system".
            onAllNodesWithText("Follow system").assertCountEquals(2)

            // Left on Chinese so the next start can show the choice was kept.
            choose("Follow system", chinese.getDisplayName(english))
        }
        startAppAgain()
        runMainScreenUiTest { _ ->
            shows("启动", "版权所有 © TTS Server")
            onNodeWithText("设置").performClick()
            shows("配置", chinese.getDisplayName(chinese))
        }
    }
}
