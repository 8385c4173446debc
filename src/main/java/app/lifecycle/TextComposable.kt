/*
 * A thin wrapper over material3 Text that sets only the text and colour, leaving every other Text
 * parameter at its default.
 */
package app.lifecycle

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The screens' text: [text] in [color], or in the style's colour when unspecified. */
@Composable
fun TextComposable(text: String, color: Color = Color.Unspecified) {
    Text(text = text, color = color)
}
