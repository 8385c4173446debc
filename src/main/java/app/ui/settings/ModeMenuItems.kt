/*
 * Builds three dropdown items: follow-system, dark and light. Each item closes the menu and stores
 * its NightMode value through themeMode, a delegated property backed by themeState.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.github.milerex.tts_server_android.R
import app.settings.IntPreference
import app.settings.NightMode

@Composable
fun ColumnScope.ModeMenuItems(
    expanded: MutableState<Boolean>,
    themeState: IntPreference,
)
{
    // Writes go through themeState. The modes match the labels in SelectedModeLabel.
    var themeMode by themeState
    // remember without keys keeps the first lambda across recompositions. If a later composition
    // passes a different expanded or themeState, these handlers still write to the ones from the
    // first composition.
    val onFollowSystemSelected = remember {
        {
            expanded.value = false
            themeMode = NightMode.FOLLOW_SYSTEM
        }
    }
    DropdownMenuItem({ Text(stringResource(R.string.follow_system_mode)) }, onFollowSystemSelected)
    val onDarkSelected = remember {
        {
            expanded.value = false
            themeMode = NightMode.DARK
        }
    }
    DropdownMenuItem({ Text(stringResource(R.string.dark_mode)) }, onDarkSelected)
    val onLightSelected = remember {
        {
            expanded.value = false
            themeMode = NightMode.LIGHT
        }
    }
    DropdownMenuItem({ Text(stringResource(R.string.light_mode)) }, onLightSelected)
}
