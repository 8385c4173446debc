/*
 * Adapts a View to Compose's HapticFeedback; every request, whatever its type, becomes the view's
 * TEXT_HANDLE_MOVE feedback.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** Basic passthrough implementation to a view's haptic feedback call. */
class ViewHapticFeedback(val view: View) : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}
