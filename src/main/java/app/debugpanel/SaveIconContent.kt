/*
 * Draws the filled Check icon and nothing else, taking its content description from a string
 * resource on each composition.
 */
package app.debugpanel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object SaveIconContent {
    @Composable
    operator fun invoke() {
        // The looked-up string is the icon's contentDescription, which accessibility services read
        // aloud.
        Icon(imageVector = Icons.Filled.Check, contentDescription = CompositionUtils.getStringResource(2131886677))
    }
}
