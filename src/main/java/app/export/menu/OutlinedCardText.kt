/*
 * Supplies the card body that LabeledItemContent uses: one centered line of text in the theme's
 * secondary color.
 */
package app.export.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Returns a new lambda that captures text on each call. With maxLines 1 and Clip, longer text is
 * cut at the card edge with no ellipsis, and the small padding keeps it off the outline.
 */
public fun outlinedCardText(text: String): @Composable ColumnScope.() -> Unit = {
    val padded: Modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
    Text(
        text = text,
        modifier = padded,
        color = MaterialTheme.colorScheme.secondary,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Clip,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium
    )
}
