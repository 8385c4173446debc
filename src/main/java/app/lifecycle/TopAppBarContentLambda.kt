/*
 * Suppressing the invisibility errors lets this file call Compose runtime members hidden outside
 * their module, such as updateChangedFlags. The class freezes one set of
 * SingleRowTopAppBar.content arguments. As a (Composer, Int) -> Unit, it can be handed to anything
 * that restarts a composable, which runs the bar again in whichever composer it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.TopAppBarColors

/**
 * Captures every argument of one SingleRowTopAppBar.content call so the call can repeat with the same
 * values.
 */
class TopAppBarContentLambda(
    val modifier: Modifier,
    val title: (Composer, Int) -> Unit,
    val titleTextStyle: TextStyle,
    val centeredTitle: Boolean,
    val navigationIcon: (Composer, Int) -> Unit,
    val actions: (RowScope, Composer, Int) -> Unit,
    val windowInsets: WindowInsets,
    val colors: TopAppBarColors,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * defaultFlags passes through untouched, so a stored bit 0 keeps the default modifier on every
     * replay.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set on the stored changedFlags; the composer's own changed argument is
        // not used.
        SingleRowTopAppBar.content(
            modifier,
            title,
            titleTextStyle,
            centeredTitle,
            navigationIcon,
            actions,
            windowInsets,
            colors,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
