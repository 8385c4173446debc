@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.WindowInsets as ContentInsets
import androidx.compose.foundation.layout.RowScope as ContentScope
import androidx.compose.ui.text.TextStyle as ContentStyle
import androidx.compose.material3.TopAppBarColors as ContentColors

/**
 * Captures every argument of one SliderLayout.content call so the call can repeat with the same
 * values.
 */
class SliderContentLambda(
    val modifier: Modifier,
    val thumbContent: (Composer, Int) -> Unit,
    val colors: ContentStyle,
    val enabled: Boolean,
    val track: (Composer, Int) -> Unit,
    val thumb: (ContentScope, Composer, Int) -> Unit,
    val interactionSource: ContentInsets,
    val sliderState: ContentColors,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set on the stored changedFlags; the composer's own changed argument is
        // not used.
        SliderLayout.content(
            modifier,
            thumbContent,
            colors,
            enabled,
            track,
            thumb,
            interactionSource,
            sliderState,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
