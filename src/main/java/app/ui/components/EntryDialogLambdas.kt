/*
 * Reusable composable lambdas for dialog slots: an entry row, a button label and a title; the
 * latter two resolve string resources by numeric id.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object EntryDialogLambdas {
    /**
     * Draws the entry string with 8dp padding in titleMedium, using W600 weight when selected; the
     * third argument is ignored.
     */
    val entryItemLambda: @Composable RowScope.(Boolean, String, Any) -> Unit = { selected, entry, _ ->
        Text(
            text = entry,
            modifier = Modifier.padding(8.dp),
            fontWeight = if (selected) FontWeight.W600 else FontWeight.Normal,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    /**
     * Uses the same resource id as TextButtonLambdas.textButtonLambda.
     */
    val dialogButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886179),
        )
    }

    val titleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(2131886680),
        )
    }
}
