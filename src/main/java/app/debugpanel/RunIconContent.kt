/*
 * Draws the PlayArrow icon, whose content description is looked up from a string resource on every
 * composition; there are no parameters and no state.
 */
package app.debugpanel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object RunIconContent {
    @Composable
    operator fun invoke() {
        // The resource string becomes the icon's contentDescription for accessibility services.
        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = CompositionUtils.getStringResource(2131886176))
    }
}
