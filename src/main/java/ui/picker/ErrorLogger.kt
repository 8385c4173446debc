/*
 * Writes an error message and optional throwable to Android's error log under one fixed tag.
 */
package ui.picker

import android.util.Log

object ErrorLogger {
    fun logError(errorMessage: String?, e: Throwable?) {
        Log.e("FilePickerActivity", errorMessage, e)
    }
}
