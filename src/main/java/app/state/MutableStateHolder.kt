/*
 * Puts one snapshot-backed value in a plain class, so holders such as EditorFileLoader's can pass
 * observable state around.
 */
package app.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A value that screens observe: writing [value] redraws those that read it. */
class MutableStateHolder<T>(initial: T) {
    var value: T by mutableStateOf(initial)
}
