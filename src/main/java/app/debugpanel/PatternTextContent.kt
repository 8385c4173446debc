/*
 * Shows a single resource string as Text; it takes no arguments and keeps no state between
 * compositions.
 */
package app.debugpanel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object PatternTextContent {
    @Composable
    operator fun invoke() {
        // Uses the same resource id as TitleTextContent, so both show identical text.
        Text(text = CompositionUtils.getStringResource(2131886658))
    }
}
