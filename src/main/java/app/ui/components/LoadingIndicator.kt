/*
 * Shows an indeterminate circular progress ring whose size and stroke are given as whole numbers.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spinning ring, [size] dp across, drawn with a [strokeWidth] dp line in [color]. */
@Composable
fun LoadingIndicator(size: Int, strokeWidth: Int, color: Color) {
    // The Ints become Dp here, so size 48 with strokeWidth 4 gives a 48.dp ring with a 4.dp line.
    CircularProgressIndicator(
        modifier = Modifier.size(size.dp),
        color = color,
        strokeWidth = strokeWidth.dp,
    )
}
