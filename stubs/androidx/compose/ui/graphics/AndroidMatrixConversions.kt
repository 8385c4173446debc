// Stand-in for androidx.compose.ui.graphics.setFrom on android.graphics.Matrix (ui-graphics for
// Android), which the desktop jars lack: the 3x3 values copied into the 4x4 Compose matrix.
package androidx.compose.ui.graphics

/** Sets this matrix to the values of the Android [matrix]. */
fun Matrix.setFrom(matrix: android.graphics.Matrix) {
    val v = FloatArray(9)
    matrix.getValues(v)
    values.fill(0f)
    values[Matrix.ScaleX] = v[android.graphics.Matrix.MSCALE_X]
    values[Matrix.SkewY] = v[android.graphics.Matrix.MSKEW_Y]
    values[Matrix.Perspective0] = v[android.graphics.Matrix.MPERSP_0]
    values[Matrix.SkewX] = v[android.graphics.Matrix.MSKEW_X]
    values[Matrix.ScaleY] = v[android.graphics.Matrix.MSCALE_Y]
    values[Matrix.Perspective1] = v[android.graphics.Matrix.MPERSP_1]
    values[Matrix.ScaleZ] = 1f
    values[Matrix.TranslateX] = v[android.graphics.Matrix.MTRANS_X]
    values[Matrix.TranslateY] = v[android.graphics.Matrix.MTRANS_Y]
    values[Matrix.Perspective2] = v[android.graphics.Matrix.MPERSP_2]
}
