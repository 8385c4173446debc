/*
 * Holds a sheet's value and pending action as Compose state, so reading them in composition tracks
 * their changes, and keeps its offset in an Animatable. Setting value does not move the offset.
 * For that, animateSheet must be called from a coroutine, and it targets the anchor of the value
 * it is given.
 */
package sheet.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** How far a bottom sheet is open. */
enum class SheetValue { Expanded, Peeked, Collapsed }

/**
 * A bottom sheet's [value] and its animated [offset], the share of the sheet's height that shows
 * (0 collapsed, 1 expanded).
 */
class BottomSheetState(initialValue: SheetValue = SheetValue.Collapsed) {
    /** A move that was asked for and has not finished yet. */
    enum class PendingAction { None, Move }

    /** Where each value puts the sheet. */
    class Anchor(val offset: Float)

    var value: SheetValue by mutableStateOf(initialValue)
    val currentValue: SheetValue get() = value
    var pendingAction: PendingAction by mutableStateOf(PendingAction.None)

    /**
     * Starting at the initial value's anchor lets a restored sheet show at its height without
     * animating.
     */
    private val animatedOffset = Animatable(anchorsOf(initialValue).offset)
    val offset: Float get() = animatedOffset.value

    fun anchorsOf(value: SheetValue): Anchor = Anchor(
        when (value) {
            SheetValue.Expanded -> 1f
            SheetValue.Peeked -> 0.4f
            SheetValue.Collapsed -> 0f
        }
    )

    suspend fun animateSheet(target: SheetValue, spec: AnimationSpec<Float>) {
        // A new animateTo on the same Animatable cancels one that is still running, so the last
        // request wins.
        animatedOffset.animateTo(anchorsOf(target).offset, spec)
    }

    suspend fun animateTo(offset: Float) {
        animatedOffset.animateTo(offset)
    }
}
