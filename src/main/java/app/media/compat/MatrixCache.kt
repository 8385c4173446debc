@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.compat

import android.graphics.Matrix
import androidx.compose.ui.graphics.Matrix as ComposeMatrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.platform.invertTo

/**
 * Caches the values of a [Matrix] filled by [transformFunction] and the inverse of those values.
 *
 * The values are recomputed only after [invalidate]; they are copied into the cached array only
 * when a new [Matrix] instance is used or its contents differ from the last one read. The inverse
 * is computed on demand in [calculateInverseMatrix].
 *
 * @param transformFunction fills the given [Matrix] for the target of type [T].
 */
class MatrixCache<T>(
    val transformFunction: (T, Matrix) -> Unit
) {

    var dirty = true

    // Pair of the matrix filled by [transformFunction] and the one read before it,
    // to check if the matrix changed or the contents of it.
    var lastMatrix: Matrix? = null
    var lastReadMatrix: Matrix? = null

    // last cached array that is holding the content of the underlying Matrix
    var lastArray: FloatArray? = null

    // Last computed inverse values of the cached array
    var invertedArray: FloatArray? = null

    var dirtyInversion = true
    var invertible = true

    /**
     * Computes the inverse of the cached values and stores it in a [FloatArray] that is
     * kept around for the lifespan of this [MatrixCache] to avoid extra allocation.
     * Returns the cached inverse if invalidate() was not invoked, or null if the values
     * could not be inverted.
     */
    fun calculateInverseMatrix(target: T): FloatArray? {
        var inverted = invertedArray
        if (inverted == null) {
            inverted = ComposeMatrix().values
            invertedArray = inverted
        }
        // If the currently cached inversion is dirty, re-calculate it and remember
        // whether the values could be inverted.
        if (dirtyInversion) {
            // This goes through calculateMatrix, so a dirty cache is refilled before inverting.
            invertible = ComposeMatrix(calculateMatrix(target)).invertTo(
                ComposeMatrix(inverted)
            )
            dirtyInversion = false
        }
        // A failed inversion keeps returning null until invalidate is called.
        return if (!invertible) {
            null
        } else inverted
    }

    /**
     * Return the cached [FloatArray] if invalidate() was not invoked; otherwise refills the
     * matrix through [transformFunction] and updates the array when the matrix changed.
     */
    fun calculateMatrix(target: T): FloatArray {
        // Create the array if not already.
        val array = lastArray ?: run {
            val newArray = ComposeMatrix().values
            lastArray = newArray
            newArray
        }

        // If the cache is clean, return the last array that was saved.
        if (!dirty) return array
        // Two Matrix instances alternate: the fill writes into one while the other keeps the
        // previously read contents for comparison.
        var filledMatrix = lastMatrix
        if (filledMatrix == null) {
            filledMatrix = Matrix()
            lastMatrix = filledMatrix
        }
        transformFunction(target, filledMatrix)

        val previousMatrix = lastReadMatrix
        // Equal contents leave the array and both references untouched, since the array already
        // holds those values.
        if (previousMatrix == null || filledMatrix != previousMatrix) {
            ComposeMatrix(array).setFrom(filledMatrix)
            // Swapping the pair makes the next fill reuse the older instance, so the just-read
            // matrix stays available for comparison.
            lastMatrix = previousMatrix
            lastReadMatrix = filledMatrix
        }

        dirty = false
        return array
    }

    /**
     * Invalidate the cached values and their inverse so that they are recomputed on next access.
     */
    fun invalidate() {
        dirty = true
        // Both flags are set together so the inverse never outlives the values it came from.
        dirtyInversion = true
    }
}
