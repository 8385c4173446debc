/*
 * Shows one resource string as Text; it takes no arguments and keeps no state.
 */
package app.debugpanel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

/**
 * Draws one Text whose content comes from a string resource id.
 */
internal object SampleTextContent {
    @Composable
    operator fun invoke() {
        Text(text = CompositionUtils.getStringResource(2131886139))
    }
}
