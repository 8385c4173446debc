/*
 * Holds a reusable title slot, a Text showing the R.string.main resource, for use as a screen
 * title.
 */
package app.settings2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.github.milerex.tts_server_android.R

object SettingsComposables {

    val titleContent = @Composable {
        Text(
            text = stringResource(R.string.main)
        )
    }
}
