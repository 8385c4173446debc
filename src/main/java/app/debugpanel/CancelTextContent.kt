/*
 * Draws a single Text from a string resource as row content; the RowScope argument is not read.
 */
package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object CancelTextContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Uses the same resource id as ButtonLabelContent, so both labels match.
        Text(text = CompositionUtils.getStringResource(2131886160))
    }
}
