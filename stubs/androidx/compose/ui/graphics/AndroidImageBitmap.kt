// Stand-in for androidx.compose.ui.graphics.asImageBitmap on android.graphics.Bitmap (ui-graphics
// for Android), which the desktop jars lack: the bitmap's pixels copied into a Skia image bitmap.
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

/**
 * The pixels are copied here, so later changes to the Bitmap don't show; Android's version wraps
 * the Bitmap instead.
 */
fun Bitmap.asImageBitmap(): ImageBitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    // ARGB ints become B, G, R, A bytes: Skia's BGRA_8888 layout.
    val bytes = ByteArray(pixels.size * 4)
    for ((i, argb) in pixels.withIndex()) {
        bytes[i * 4] = argb.toByte()
        bytes[i * 4 + 1] = (argb shr 8).toByte()
        bytes[i * 4 + 2] = (argb shr 16).toByte()
        bytes[i * 4 + 3] = (argb ushr 24).toByte()
    }
    val skiaBitmap = org.jetbrains.skia.Bitmap()
    skiaBitmap.allocPixels(ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL))
    skiaBitmap.installPixels(bytes)
    return skiaBitmap.asComposeImageBitmap()
}
