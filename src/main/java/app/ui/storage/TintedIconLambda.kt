/*
 * Draws the media icon in the theme's error color, and unlike the button icons it has its own
 * content description.
 */
package app.ui.storage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PermMedia
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.github.milerex.tts_server_android.R

/**
 * The tint comes from MaterialTheme at composition, so it follows whichever color scheme is
 * active.
 */
val TintedIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.PermMedia,
        contentDescription = stringResource(R.string.media),
        tint = MaterialTheme.colorScheme.error,
    )
}
