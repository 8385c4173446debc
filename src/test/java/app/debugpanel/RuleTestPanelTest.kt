/*
 * Seeds a regex rule through the app container's shared database, then drives the main screen. It
 * opens the rule route, picks the rule from its menu, runs it on a typed sample and inserts a
 * symbol from the bar.
 */
package app.debugpanel

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.di.AppContainer
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.runMainScreenUiTest
import data.grouped.Rule
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The replace-rule route: a rule the database holds is picked into the panel, Run shows the sample
 * as the rule replaces it, and a symbol of the bar goes into the sample.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class RuleTestPanelTest {
    @Test
    fun storedRuleReplacesSampleAndSymbolIsInserted() {
        // The insert runs on another thread, and get() blocks until it finishes, so the rule is
        // stored before the screen opens.
        Executors.newSingleThreadExecutor().submit {
            AppContainer.instance().database.getSystemTtsDao().inject(
                Rule(name = "weight", isRegex = true, pattern = "(\\d+)kg", replacement = "$1 kilograms", priority = 1),
            )
        }.get()
        runMainScreenUiTest { activity ->
            onNodeWithText(activity.getString(R.string.rule_title)).performClick()
            // The stored rules load off the main thread; one is picked from the rules menu.
            onNodeWithContentDescription(activity.getString(R.string.rule_title)).performClick()
            // Polls until a node with the rule's name exists and fails after five seconds.
            waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("weight").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("weight").performClick()

            onNode(hasSetTextAction() and hasText(activity.getString(R.string.rule_sample))).performTextInput("5kg")
            onNodeWithContentDescription(activity.getString(R.string.rule_run)).performClick()
            // Run replaces 5kg with its captured digits followed by kilograms.
            onNodeWithText("5 kilograms").assertExists()

            onNodeWithContentDescription("Full stop").performClick()
            // The bar's Full stop button appends its ideographic full stop at the caret, after the
            // replaced sample.
            onNodeWithText("5 kilograms。").assertExists()
            // The button label still shows, so the bar stays after an insert.
            onNodeWithText("Full stop").assertExists()
        }
    }
}
