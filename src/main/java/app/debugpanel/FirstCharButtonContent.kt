/*
 * Shows only the first character of a string, as semi-bold titleLarge text, for use as a picker
 * button's content.
 */
package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

class FirstCharButtonContent(val text: String) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // text must not be empty, because text[0] throws on an empty string.
        Text(
            text = text[0].toString(),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
