/*
 * Draws the Add icon with a content description looked up from a string resource, so accessibility
 * services announce that text; nothing else is drawn.
 */
package app.debugpanel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object InsertSymbolDialogIconContent {
    @Composable
    operator fun invoke() {
        // Same icon and resource id as InsertSymbolIconContent, so both render identically.
        Icon(imageVector = Icons.Filled.Add, contentDescription = CompositionUtils.getStringResource(2131886776))
    }
}
