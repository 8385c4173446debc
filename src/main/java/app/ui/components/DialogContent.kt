/*
 * Returns a lambda rather than emitting UI, so nothing is composed until the caller invokes it.
 * The column then stacks the title, text and buttons slots, each with its own alignment and
 * default text style.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Dialog content laid out as a title, the text and a row of buttons
internal fun dialogContent(
    padding: PaddingValues,
    title: @Composable () -> Unit,
    text: @Composable ColumnScope.() -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
): @Composable () -> Unit = {
    Column(modifier = Modifier.padding(padding)) {
        Box(modifier = Modifier.align(Alignment.Start)) {
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleLarge) {
                title()
            }
        }
        // Weighted children are measured after the unweighted title and buttons, so the text only
        // gets the height left over; fill = false lets it stay smaller than that.
        Box(modifier = Modifier.weight(1f, fill = false).align(Alignment.CenterHorizontally)) {
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleMedium) {
                // The Column receiver is named explicitly because inside Box the nearest scope is
                // BoxScope, not the ColumnScope the slot expects.
                this@Column.text()
            }
        }
        Box(modifier = Modifier.align(Alignment.End)) {
            DialogButtonsRow(DialogButtonsMainAxisSpacing, DialogButtonsCrossAxisSpacing) {
                this@Column.buttons()
            }
        }
    }
}
