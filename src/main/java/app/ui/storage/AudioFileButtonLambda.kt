/*
 * Supplies the row content for the audio-files button in the file picker card: an icon followed by
 * its label.
 */
package app.ui.storage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.github.milerex.tts_server_android.R

/**
 * The icon's content description is null, so only the text gives the button an accessible label.
 */
val AudioFileButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.AudioFile, contentDescription = null)
    Text(stringResource(R.string.audios))
}
