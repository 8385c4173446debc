package app.ui.settings

import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.github.milerex.tts_server_android.R
import app.settings.IntPreference

@Composable
fun SelectedModeLabel(themeState: IntPreference) {
    // Value 0 shows follow-system and 2 shows dark; any other value, including 1, shows light.
    Text(
        text = when (themeState.state.value) {
            0 -> stringResource(R.string.follow_system_mode)
            2 -> stringResource(R.string.dark_mode)
            else -> stringResource(R.string.light_mode)
        }
    )
}
