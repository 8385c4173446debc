/*
 * Stateless accessibility helper for views.
 */
package app.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent

object AccessibilityUtils {
    /**
     * Tells accessibility services that a slider reached an end of its range, the way a list
     * reports reaching its edge: a scrolled event from the slider's view.
     */
    fun sendSliderEdgeEvent(view: View) {
        // The framework drops the event when accessibility is off, so frequent calls cost little.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED)
    }
}
