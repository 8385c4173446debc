/*
 * Draws one resource-backed Text as the content of a row slot; the RowScope argument is not read.
 */
package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object SaveTextContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Uses the resource id that SaveIconContent uses as its contentDescription.
        Text(text = CompositionUtils.getStringResource(2131886677))
    }
}
