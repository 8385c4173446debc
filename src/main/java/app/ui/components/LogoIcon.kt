/*
 * Draws a drawable resource as an image clipped to a circle, with the painter chosen by
 * adaptiveIconPainter. Adaptive icons, which exist from API 26, are rasterized first because
 * painterResource loads only vector and bitmap resources.
 */
package app.ui.components

import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

// Adaptive icons are rasterized into a bitmap; other drawables go through painterResource
@Composable
private fun adaptiveIconPainter(@DrawableRes resId: Int): Painter {
    val resources = LocalContext.current.resources
    val theme = LocalContext.current.theme
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The as? cast yields null for any other drawable type, which then falls back to
        // painterResource.
        val drawable = ResourcesCompat.getDrawable(resources, resId, theme) as? AdaptiveIconDrawable
        if (drawable != null) {
            // Called without arguments, toBitmap renders at the drawable's intrinsic width and
            // height.
            BitmapPainter(drawable.toBitmap().asImageBitmap())
        } else {
            painterResource(resId)
        }
    } else {
        painterResource(resId)
    }
}

@Composable
fun LogoIcon(
    modifier: Modifier,
    @DrawableRes resId: Int,
) {
    // The circular clip trims the square corners of the rasterized icon.
    val clippedModifier = modifier.clip(CircleShape)
    val painter = adaptiveIconPainter(resId)
    Image(
        painter = painter,
        contentDescription = "LOGO",
        modifier = clippedModifier,
    )
}
