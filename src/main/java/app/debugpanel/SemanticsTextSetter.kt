/*
 * Sets a semantics node's Text to a one-element list that holds the given string, so accessibility
 * services read the full item.
 */
package app.debugpanel

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString

class SemanticsTextSetter(val text: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.Text] = listOf(AnnotatedString(text))
    }
}
