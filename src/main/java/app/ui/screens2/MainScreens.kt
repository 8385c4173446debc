/*
 * Holds small shared UI pieces: a lazily built date-time formatter, icon accessors, the home
 * screen and the theme picker. ThemeScreen reads the saved theme from ThemePreferences and saves a
 * new one on either a row click or a radio click, so both paths store the same value. HomeScreen
 * only shows two string resources.
 */
package app.ui.screens2

import com.github.milerex.tts_server_android.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.ThemeType
import app.settings.ThemePreferences
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    /**
     * Built on the first access to .value, with the 24-hour HH field and the default locale at
     * that moment; later locale changes don't rebuild it.
     */
    val dateTimeFormat = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }
}

object HomeIcons {
    fun home(): ImageVector = Icons.Filled.Home
}

object ListIcons {
    /**
     * The auto-mirrored list icon flips in right-to-left layouts.
     */
    fun list(): ImageVector = Icons.AutoMirrored.Filled.List
}

object SettingsIcons {
    fun settings(): ImageVector = Icons.Filled.Settings
}

@Composable
fun HomeScreen() {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.app_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.app_copyright))
    }
}

/** Lists the themes; choosing one saves it, and AppTheme redraws with it. */
@Composable
fun ThemeScreen() {
    // Read on each composition. The radio whose type equals this value is selected, and none is
    // when the value matches no entry.
    val selected = ThemePreferences.theme.value
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // Rows follow the enum's declaration order.
        ThemeType.entries.forEach { type ->
            Row(
                Modifier.fillMaxWidth().clickable { ThemePreferences.saveTheme(type) }.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = type == selected, onClick = { ThemePreferences.saveTheme(type) })
                Text(type.name)
            }
        }
    }
}
