/*
 * Draws the auto-mirrored filled back-arrow icon, with an accessibility description read from a
 * string resource through CompositionUtils.
 */
package app.debugpanel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object BackIconContent {
    @Composable
    operator fun invoke() {
        // AutoMirrored flips the arrow in right-to-left layouts.
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = CompositionUtils.getStringResource(2131886585))
    }
}
