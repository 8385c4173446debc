/*
 * Semantics block that writes one text to both state description and content description, so
 * accessibility reads it as the label and the current state.
 */
package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

internal class SetSemanticsText(private val text: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.stateDescription = text
        semantics.contentDescription = text
    }
}
