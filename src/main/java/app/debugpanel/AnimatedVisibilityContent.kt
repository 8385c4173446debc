/*
 * Shows an icon button with PickerComposables.runIcon inside an animated-visibility scope; its
 * click action is a StateAction built around the shared visible flag.
 */
package app.debugpanel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions.StateAction

/**
 * visible is kept by reference, so the StateAction acts on the caller's own state object.
 */
internal class AnimatedVisibilityContent(private val visible: MutableState<Boolean>) {
  @Composable
  operator fun invoke(scope: AnimatedVisibilityScope) {
    // StateAction kind 3 is built on the first composition only, then reused.
    val action = remember { StateAction(visible, 3) }
    IconButton(action, content = PickerComposables.runIcon)
  }
}
