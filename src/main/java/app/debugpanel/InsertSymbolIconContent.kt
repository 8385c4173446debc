/*
 * Draws the filled Add icon, looking up its content description from a string resource each time
 * it composes; it takes no parameters and holds no state.
 */
package app.debugpanel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object InsertSymbolIconContent {
    @Composable
    operator fun invoke() {
        // The icon's contentDescription comes from a resource shared with InsertSymbolDialogIconContent.
        Icon(imageVector = Icons.Filled.Add, contentDescription = CompositionUtils.getStringResource(2131886776))
    }
}
