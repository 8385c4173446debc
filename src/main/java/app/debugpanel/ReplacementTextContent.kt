/*
 * Shows one resource string as Text, with no parameters and no state of its own.
 */
package app.debugpanel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object ReplacementTextContent {
    @Composable
    operator fun invoke() {
        // Draws one Text read from a string resource on each invocation.
        Text(text = CompositionUtils.getStringResource(2131886662))
    }
}
