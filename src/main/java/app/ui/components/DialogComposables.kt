/*
 * Builds a Material 3 alert dialog and a layout that wraps children onto further rows. AlertDialog
 * wraps the Material dialog's body in a Surface with extra-large shape and 8 dp elevation, then
 * hands padding, title, content and buttons to DialogBodyContent, which passes them to
 * dialogContent and invokes what that returns. WrappingRow is a custom Layout, and
 * DialogButtonsRow uses it with spacings taken from this object's constants.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

object DialogComposables {
    /**
     * Used in dp as AlertDialog's default padding on every side and also as
     * DialogButtonsCrossAxisSpacing, so changing it moves both.
     */
    const val DIALOG_PADDING = 12f
    const val ITEM_SPACING = 8f

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AlertDialog(
        modifier: Modifier = Modifier,
        onDismissRequest: () -> Unit,
        properties: DialogProperties = DialogProperties(),
        title: @Composable () -> Unit,
        content: @Composable ColumnScope.() -> Unit,
        padding: PaddingValues = PaddingValues(DIALOG_PADDING.dp, DIALOG_PADDING.dp, DIALOG_PADDING.dp, DIALOG_PADDING.dp),
        buttons: @Composable ColumnScope.() -> Unit = {
            TextButton(onClick = onDismissRequest, content = { Text("Close") })
        }
    ) {
        // The default buttons call the same onDismissRequest from their Close button, so a back
        // press, an outside tap allowed by properties, and Close all end in one callback.
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            properties = properties
        ) {
            Surface(
                shape = MaterialTheme.shapes.extraLarge,
                tonalElevation = 8.dp,
                shadowElevation = 8.dp
            ) {
                DialogBodyContent(
                    padding = padding,
                    title = title,
                    content = content,
                    buttons = buttons
                )
            }
        }
    }

    // Places children left to right and starts a new row when the next child would exceed the max width.
    @Composable
    fun WrappingRow(
        horizontalSpacing: Dp,
        verticalSpacing: Dp,
        content: @Composable () -> Unit
    ) {
        // Keyed on both spacings so the policy survives recomposition and is rebuilt only when a
        // spacing changes; the row lists are declared inside the lambda, so each measure pass
        // starts empty.
        val measurePolicy = remember(horizontalSpacing, verticalSpacing) {
            MeasurePolicy { measurables, constraints ->
                val rows = mutableListOf<List<Placeable>>()
                val rowHeights = mutableListOf<Int>()
                val rowOffsets = mutableListOf<Int>()
                var currentRowHeight = 0
                var currentRowWidth = 0
                var totalHeight = 0
                var maxWidth = 0
                val currentRow = mutableListOf<Placeable>()

                // Adds the vertical gap only between rows, records the row's top y, then resets
                // the accumulators so the next row starts at width and height zero.
                fun flushRow() {
                    if (rows.isNotEmpty()) {
                        totalHeight += verticalSpacing.roundToPx()
                    }
                    rows.add(currentRow.toList())
                    rowHeights.add(currentRowHeight)
                    rowOffsets.add(totalHeight)
                    totalHeight += currentRowHeight
                    maxWidth = maxOf(maxWidth, currentRowWidth)
                    currentRow.clear()
                    currentRowWidth = 0
                    currentRowHeight = 0
                }

                // Each child is measured against the full incoming constraints; a child wider than
                // the row still gets a row alone, since a break only happens when the row already
                // holds something.
                measurables.forEach { measurable ->
                    val placeable = measurable.measure(constraints)
                    // With maxWidth 100, gap 8 and widths 40, 40, 30: the second child gives 40 +
                    // 8 + 40 = 88 and stays, the third gives 88 + 8 + 30 = 126 and starts a new
                    // row.
                    if (currentRow.isNotEmpty() &&
                        currentRowWidth + horizontalSpacing.roundToPx() + placeable.width > constraints.maxWidth
                    ) {
                        flushRow()
                    }

                    if (currentRow.isNotEmpty()) {
                        currentRowWidth += horizontalSpacing.roundToPx()
                    }
                    currentRow.add(placeable)
                    currentRowWidth += placeable.width
                    currentRowHeight = maxOf(currentRowHeight, placeable.height)
                }

                // Commits the last row; with no children nothing is flushed and the layout takes
                // the minimum constraints.
                if (currentRow.isNotEmpty()) {
                    flushRow()
                }

                val width = maxOf(maxWidth, constraints.minWidth)
                val height = maxOf(totalHeight, constraints.minHeight)

                // For rows 20 and 30 tall with a 12 px gap, rowOffsets holds 0 and 32 and the
                // height is 62.
                layout(width, height) {
                    rows.forEachIndexed { rowIndex, rowPlaceables ->
                        val rowWidths = IntArray(rowPlaceables.size) { index ->
                            rowPlaceables[index].width +
                                    if (index < rowPlaceables.lastIndex) horizontalSpacing.roundToPx() else 0
                        }
                        val rowXs = IntArray(rowPlaceables.size)
                        // Every width but the last carries the horizontal gap, so in a
                        // left-to-right layout widths 40 and 40 with gap 8 give x positions 0 and
                        // 48.
                        with(Arrangement.Start) { arrange(width, rowWidths, layoutDirection, rowXs) }

                        rowPlaceables.forEachIndexed { index, placeable ->
                            placeable.placeRelative(
                                x = rowXs[index],
                                y = rowOffsets[rowIndex]
                            )
                        }
                    }
                }
            }
        }
        Layout(content = content, measurePolicy = measurePolicy)
    }
}

/** The space between the buttons of a dialog's button row. */
internal val DialogButtonsMainAxisSpacing = DialogComposables.ITEM_SPACING.dp

/** The space between the rows of a dialog's buttons when they wrap. */
internal val DialogButtonsCrossAxisSpacing = DialogComposables.DIALOG_PADDING.dp

/** The dialog's button row: the buttons wrap onto new rows as [DialogComposables.WrappingRow] lays them out. */
@Composable
internal fun DialogButtonsRow(mainAxisSpacing: Dp, crossAxisSpacing: Dp, content: @Composable () -> Unit) =
    DialogComposables.WrappingRow(mainAxisSpacing, crossAxisSpacing, content)

/** The dialog's body: the title, the content and the buttons, laid out by [dialogContent]. */
@Composable
internal fun DialogBodyContent(
    padding: PaddingValues,
    title: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
) = dialogContent(padding, title, content, buttons)()
