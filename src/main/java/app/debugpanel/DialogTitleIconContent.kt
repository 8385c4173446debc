/*
 * Draws the filled Settings icon, with a content description read from a string resource through
 * CompositionUtils.
 */
package app.debugpanel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object DialogTitleIconContent {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Filled.Settings, contentDescription = CompositionUtils.getStringResource(2131886701))
    }
}
