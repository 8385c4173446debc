package app.ui.settings

import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.github.milerex.tts_server_android.R
import app.settings.IntPreference
import app.settings.NightMode

@Composable
fun SelectedModeLabel(themeState: IntPreference) {
    // FOLLOW_SYSTEM and DARK show their own labels; any other value, including LIGHT, shows light.
    Text(
        text = when (themeState.state.value) {
            NightMode.FOLLOW_SYSTEM -> stringResource(R.string.follow_system_mode)
            NightMode.DARK -> stringResource(R.string.dark_mode)
            else -> stringResource(R.string.light_mode)
        }
    )
}
