package app.export.menu

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.di.AppContainer
import com.github.milerex.tts_server_android.MainActivity
import com.github.milerex.tts_server_android.R
import data.configs.Config
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The export menu's "About export" dialog lists the stored TTS configs as entry rows (name over
 * engine settings); a click on one hands it to the dialog, which closes.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ExportConfigListTest {
    @Test
    fun aboutDialogListsStoredConfigsAndAClickClosesIt() {
        val tts = "{\"voice\":\"zh-CN-XiaoxiaoNeural\"}"
        Executors.newSingleThreadExecutor().submit {
            AppContainer.instance().database.getSystemTtsGroupDao().insertConfigs(Config(displayName = "Xiaoxiao", tts = tts))
        }.get()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.composeContent!!
        // The first drawing sets the system bars, which only the main thread may do.
        ImageComposeScene(540, 1000) { content() }.apply { render(); close() }
        runComposeUiTest {
            setContent { content() }
            onNodeWithText(activity.getString(R.string.rule_title)).performClick()
            onNodeWithContentDescription(activity.getString(R.string.export_menu)).performClick()
            onNodeWithText(activity.getString(R.string.export_about)).performClick()
            // The configs are read off the main thread.
            waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Xiaoxiao").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText(tts).assertExists()
            onNodeWithText("Xiaoxiao").performClick()
            onNodeWithText(activity.getString(R.string.export_about_text)).assertDoesNotExist()
        }
    }
}
