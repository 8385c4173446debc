package app.ui.settings

import J8.f_2
import O.g3
import androidx.compose.runtime.Composable
import com.github.milerex.tts_server_android.R
import g4.b_2

@Composable
fun SelectedModeLabel(themeState: b_2<Int>) {
    // Value 0 shows follow-system and 2 shows dark; any other value, including 1, shows light.
    g3.b(
        text = when (themeState.f.value) {
            0 -> f_2.J(R.string.follow_system_mode)
            2 -> f_2.J(R.string.dark_mode)
            else -> f_2.J(R.string.light_mode)
        }
    )
}
