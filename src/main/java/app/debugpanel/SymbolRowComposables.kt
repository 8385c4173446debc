package app.debugpanel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

/** The symbol bar's slots. */
internal object SymbolRowComposables {
    /** The last button of the bar, which opens the picker of all symbols. */
    internal val moreIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.MoreHoriz, contentDescription = CompositionUtils.getStringResource(2131886376))
    }
}
