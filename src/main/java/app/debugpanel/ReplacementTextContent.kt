package app.debugpanel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils as EditorUtils

internal object ReplacementTextContent {
    @Composable
    operator fun invoke() {
        // Draws one Text read from a string resource on each invocation.
        Text(text = EditorUtils.getStringResource(2131886662))
    }
}
