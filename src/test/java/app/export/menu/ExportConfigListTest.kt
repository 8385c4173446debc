/*
 * Inserts one config through the app's shared database and opens the export menu's about dialog on
 * the rules route. It checks that the row shows the config's name and its raw TTS JSON, and that a
 * click on the row closes the dialog.
 */
package app.export.menu

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.AppContainer
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.runMainScreenUiTest
import data.configs.Config
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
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
        // The raw JSON string is also the text the row shows, so it is kept for the assertion.
        val tts = "{\"voice\":\"zh-CN-XiaoxiaoNeural\"}"
        // Submitted to another thread and awaited, so the insert has finished before the screen
        // opens.
        Executors.newSingleThreadExecutor().submit {
            AppContainer.instance().database.getSystemTtsGroupDao().insertConfigs(Config(displayName = "Xiaoxiao", tts = tts))
        }.get()
        runMainScreenUiTest { activity ->
            onNodeWithText(activity.getString(R.string.rule_title)).performClick()
            onNodeWithContentDescription(activity.getString(R.string.export_menu)).performClick()
            onNodeWithText(activity.getString(R.string.export_about)).performClick()
            // The configs are read off the main thread.
            waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Xiaoxiao").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText(tts).assertExists()
            onNodeWithText("Xiaoxiao").performClick()
            // The dialog's body text is gone once the row is clicked.
            onNodeWithText(activity.getString(R.string.export_about_text)).assertDoesNotExist()
        }
    }
}
