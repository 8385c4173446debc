/*
 * Draws a single resource-backed Text and is invoked with a RowScope.
 */
package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object ResetTextContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The RowScope parameter is unused. Only the resource text is drawn.
        Text(text = CompositionUtils.getStringResource(2131886666))
    }
}
