/*
 * Renders title text from a string resource. PickerComposables.titleLabel draws it.
 */
package app.debugpanel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object TitleTextContent {
    @Composable
    operator fun invoke() {
        Text(text = CompositionUtils.getStringResource(2131886658))
    }
}
