/*
 * Shows one resource string as Text; it takes no parameters and holds no state.
 */
package app.debugpanel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

/**
 * Draws one Text taken from a string resource id on every invocation.
 */
internal object TestTextContent {
    @Composable
    operator fun invoke() {
        Text(text = CompositionUtils.getStringResource(2131886805))
    }
}
