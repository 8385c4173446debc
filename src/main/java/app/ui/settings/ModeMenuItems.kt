package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope as n_2
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.MutableState as b0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.github.milerex.tts_server_android.R
import app.settings.IntPreference

@Composable
fun n_2.ModeMenuItems(
    expanded: b0_2<Boolean>,
    themeState: IntPreference,
)
{
    // Writes go through themeState. The values 0, 2 and 1 match the labels in SelectedModeLabel.
    var themeMode by themeState
    // Each remember keeps one lambda across recompositions. Every item closes the menu before
    // setting the mode.
    val onItemGroupSelected = remember {
        {
            expanded.value = false
            themeMode = 0
        }
    }
    DropdownMenuItem({ Text(stringResource(R.string.follow_system_mode)) }, onItemGroupSelected)
    val onItemGroupSelected2 = remember {
        {
            expanded.value = false
            themeMode = 2
        }
    }
    DropdownMenuItem({ Text(stringResource(R.string.dark_mode)) }, onItemGroupSelected2)
    val onItemGroupSelected3 = remember {
        {
            expanded.value = false
            themeMode = 1
        }
    }
    DropdownMenuItem({ Text(stringResource(R.string.light_mode)) }, onItemGroupSelected3)
}
