/*
 * Walks the title bar's overflow menu in one run. The dashboard first shows its empty list; an
 * item titled Greeting is then added through the item screen and listed. The detail and licence
 * routes are checked last for their texts. menuItem opens the menu before every pick, so each
 * route is reached from wherever the last one left the screen.
 */
package app.ui.screens2

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.ui.screen.ADD_TAG
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.runMainScreenUiTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The routes that the title bar's overflow menu opens: the dashboard, whose add button opens the
 * item screen, whose saved item then shows in the dashboard's data feed; the detail screen; the
 * licences read from the app's libraries list.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    @Test
    fun overflowMenuOpensDashboardDetailAndLicences() {
        runMainScreenUiTest { activity ->
            // The items are named by what they open.
            fun menuItem(label: String) {
                onNodeWithContentDescription(activity.getString(R.string.menu_toggle)).performClick()
                onNodeWithText(label).performClick()
            }

            menuItem("Dashboard")
            onNodeWithText(activity.getString(R.string.dashboard_screen_title)).assertExists()
            onNodeWithText(activity.getString(R.string.list_empty_label)).assertExists()
            // With the list still empty, the section icon is shown.
            onNodeWithContentDescription(activity.getString(R.string.content_description_section_icon)).assertExists()

            // The add button opens the item screen; ticking "add to list" saves the item.
            onNodeWithTag(ADD_TAG).performClick()
            // The title field is the editable node that carries the section-title label.
            onNode(hasSetTextAction() and hasText(activity.getString(R.string.section_title))).performTextInput("Greeting")
            onNodeWithText(activity.getString(R.string.list_add_button)).assertExists()
            // onNode fails unless this is the only toggleable node on the item screen.
            onNode(isToggleable()).performClick()
            menuItem("Dashboard")
            // The saved item now appears in the dashboard's list.
            onNodeWithText("Greeting").assertExists()

            menuItem("Details")
            onNodeWithText(activity.getString(R.string.caption)).assertExists()

            menuItem("Licences")
            onNodeWithText(activity.getString(R.string.usage_title)).assertExists()
            // The list is parsed off the main thread and sorted by name.
            waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("AboutLibraries").fetchSemanticsNodes().isNotEmpty() }
            // Entries show their version text as well as their name.
            onNodeWithText("13.1.0").assertExists()
            onNodeWithText(activity.getString(R.string.app_copyright)).assertExists()
        }
    }
}
