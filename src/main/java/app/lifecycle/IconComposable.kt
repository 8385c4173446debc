/*
 * A thin wrapper over Material3 Icon that passes the vector, description and tint through
 * unchanged; a null description leaves the icon out of accessibility.
 */
package app.lifecycle

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The screens' icon: [imageVector] tinted with [tint], the content colour unless given. */
@Composable
fun IconComposable(imageVector: ImageVector, contentDescription: String?, tint: Color = LocalContentColor.current) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, tint = tint)
}
