package app.ui.settings

import A.n_2
import J8.f_2
import O.g3
import O.w_2
import S.b0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.github.milerex.tts_server_android.R
import g4.b_2

@Composable
fun app.ui.settings.ModeMenuItems(
    expanded: b0_2<Boolean>,
    themeState: b_2<Int>,
)
{
    // Writes go through themeState. The values 0, 2 and 1 match the labels in SelectedModeLabel.
    var themeMode by themeState
    // Each remember keeps one lambda across recompositions. Every item closes the menu before
    // setting the mode.
    val onItemGroupSelected = remember
    {
        {
            expanded.value = false
            themeMode = 0
        }
    }
    w_2.b({ g3.b(f_2.J(R.string.follow_system_mode)) }, onItemGroupSelected)
    val onItemGroupSelected2 = remember
    {
        {
            expanded.value = false
            themeMode = 2
        }
    }
    w_2.b({ g3.b(f_2.J(R.string.dark_mode)) }, onItemGroupSelected2)
    val onItemGroupSelected3 = remember
    {
        {
            expanded.value = false
            themeMode = 1
        }
    }
    w_2.b({ g3.b(f_2.J(R.string.light_mode)) }, onItemGroupSelected3)
}
