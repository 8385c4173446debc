/*
 * Shows the given text inside an outlined card, with outlinedCardText supplying the single-line
 * styled body.
 */
package app.export.menu

import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun LabeledItemContent(
    modifier: Modifier = Modifier,
    text: String
): Unit = OutlinedCard(
    modifier = modifier,
    content = outlinedCardText(text)
)
