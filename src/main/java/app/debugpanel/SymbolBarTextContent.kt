/*
 * Shows one resource string as Text; the same id labels the bar's more button in
 * SymbolRowComposables.
 */
package app.debugpanel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object SymbolBarTextContent {
    @Composable
    operator fun invoke() {
        // Draws one Text whose content comes from a string resource id.
        Text(text = CompositionUtils.getStringResource(2131886376))
    }
}
