/*
 * Wraps a fixed label string as row content that, when invoked, renders it with Text.
 */
package ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ButtonLabelContent(val label: String) {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        Text(label)
    }
}
