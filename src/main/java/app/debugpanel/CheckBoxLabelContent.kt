/*
 * Renders text from a string resource inside a RowScope slot; PickerComposables uses it as the
 * checkbox label.
 */
package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

internal object CheckBoxLabelContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = CompositionUtils.getStringResource(2131886779))
    }
}
