/*
 * Renders the app's small composables inside MaterialTheme on a created but unshown MainActivity,
 * then drives them with runComposeUiTest, which draws the activity's composeContent. The
 * composables' callbacks write into local variables, some of them compose state so the widgets
 * redraw. Assertions read those variables after clicks on choice buttons and slider steps, then on
 * the dropdown selectors and the checkbox item. A last test checks a dialog and the wrapping
 * button row, along with widgets that only need to appear.
 */
package app.ui.components

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import com.github.milerex.tts_server_android.MainActivity
import com.github.milerex.tts_server_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    // Created but not shown: the compose test draws on its own thread, away from a view root.
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

    /**
     * Sets the activity's content; runComposeUiTest in each test then renders it through
     * composeContent.
     */
    private fun show(content: @Composable () -> Unit) = activity.setContent { MaterialTheme { content() } }

    @Test
    fun choiceButtonsAndSliderStepsChangeTheirValues() {
        // Compose state, so ChoiceButtons and the Slider redraw with each value their callbacks
        // write.
        var choice by mutableStateOf(0)
        var speed by mutableStateOf(0.5f)
        show {
            Column {
                ChoiceButtons(count = 3, selectedIndex = choice, texts = arrayOf("Low", "Mid", "High"), onButtonClick = { choice = it })
                Slider(value = speed, onValueChange = { speed = it }, text = "Speed")
            }
        }
        runComposeUiTest {
            setContent { activity.composeContent!!() }
            // ChoiceButtons tags each button with its text, so "High" is found by tag.
            onNodeWithTag("High").performClick()
            onNodeWithTag("High").assertIsSelected()
            assertEquals(2, choice)

            // The step buttons, before and after the slider, carry its label.
            val steps = onAllNodes(hasContentDescription("Speed") and hasClickAction())
            steps[0].performClick()
            // One click moves 0.5 down by 0.01.
            assertEquals(0.49f, speed, 1e-4f)
            steps[1].performTouchInput { longClick() }
            // A long click moves further than a click: 0.49 plus 0.1 gives 0.59.
            assertEquals(0.59f, speed, 1e-4f)

            // Steps past the end stop at it, and the button at that end turns off.
            speed = 0.95f
            steps[1].performTouchInput { longClick() }
            // 0.95 plus 0.1 would pass 1, so the value stops at exactly 1.
            assertEquals(1f, speed)
            steps[1].assertIsNotEnabled()
        }
    }

    @Test
    fun dropdownSelectorsAndCheckboxItemReportTheChoice() {
        // Plain variables, not state: nothing redraws from them; only the values the callbacks
        // report are checked.
        var voice: Any = "b"
        var rate: Any = 2
        var split by mutableStateOf(false)
        show {
            Column {
                DropdownSelector(label = { Text("Voice") }, value = voice, values = listOf("a", "b"), entries = listOf("Alpha", "Beta"), onSelectedChange = { v, _ -> voice = v })
                // rate is 2 here, so ForwardingContent shows "Two" as its current entry.
                ForwardingContent(Modifier, { Text("Rate") }, { v, _ -> rate = v }, { Text("Speed rate") }, EqualityComparator, true, rate, listOf(1, 2, 3), listOf("One", "Two", "Three"))
                CheckboxMenuItem(text = { Text("Split") }, checked = split, onClick = { split = it })
            }
        }
        runComposeUiTest {
            setContent { activity.composeContent!!() }
            // The field shows the current entry; clicking it opens the menu, where "Alpha" picks
            // "a".
            onNodeWithText("Beta").performClick()
            onNodeWithText("Alpha").performClick()
            assertEquals("a", voice)

            // "Two" is the shown entry, so clicking it opens the list.
            onNodeWithText("Two").performClick()
            onNodeWithText("Three").performClick()
            assertEquals(3, rate)

            onNodeWithText("Split").performClick()
            assertTrue(split)
        }
    }

    @Test
    fun dialogWrapsItsButtonsAndTheSmallWidgetsAreDrawn() {
        var dismissed = false
        show {
            Column {
                DialogComposables.AlertDialog(
                    onDismissRequest = { dismissed = true },
                    title = { Text("Title") },
                    content = { Text("Body") },
                )
                Box(Modifier.width(100.dp)) {
                    // The row gets only 100 dp, so its 40 dp children must wrap.
                    DialogButtonsRow(DialogButtonsMainAxisSpacing, DialogButtonsCrossAxisSpacing) {
                        repeat(3) { Box(Modifier.size(40.dp).testTag("button$it")) }
                    }
                }
                showTooltip(tooltip = "Hint") { BasicText(it) }
                LogoIcon(Modifier.size(48.dp), R.drawable.ic_dirty_lense)
                LoadingLambdas.loadingCardLambda()
                Row { ItemListContent(this, arrayOf("Item"), arrayOf(ColorPainter(Color.Red)), 0, Color.Black, Color.Black, ItemListStyle.Start) }
                Box(Modifier.size(40.dp)) {
                    OutlinedContainerContent(true, false, remember { MutableInteractionSource() }, OutlinedTextFieldDefaults.colors(), RectangleShape)()
                }
            }
        }
        runComposeUiTest {
            setContent { activity.composeContent!!() }
            onNodeWithText("Body").assertExists()
            // No buttons were passed, yet the dialog has a Close button, and it calls
            // onDismissRequest.
            onNodeWithText("Close").performClick()
            assertTrue(dismissed)

            // 8 dp between buttons, 12 dp between rows: the third button no longer fits the row.
            onNodeWithTag("button1").assertLeftPositionInRootIsEqualTo(48.dp)
            onNodeWithTag("button2").assertLeftPositionInRootIsEqualTo(0.dp)
            // The second row lies 40 dp plus 12 dp below the first, measured from button0's top
            // because the dialog sits above it in the Column.
            onNodeWithTag("button2").assertTopPositionInRootIsEqualTo(52.dp + onNodeWithTag("button0").fetchSemanticsNode().let { with(density) { it.positionInRoot.y.toDp() } })

            // A list query passes however many nodes carry "Hint", where assertExists would fail
            // on more than one.
            onAllNodesWithText("Hint").fetchSemanticsNodes().let { assertTrue(it.isNotEmpty()) }
            onNodeWithContentDescription("LOGO").assertExists()
            // The loading card shows its fixed label.
            onNodeWithText("加载中").assertExists()
            onNodeWithText("Item").assertExists()
        }
    }
}
