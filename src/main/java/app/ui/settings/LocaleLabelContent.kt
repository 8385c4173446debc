/*
 * Shows the follow-system string when the saved locale tag is empty. Otherwise it shows the
 * display name of LocaleManager.getLocale(context).
 */
package app.ui.settings

import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import android.content.Context
import androidx.compose.runtime.Composable
import app.locale.LocaleManager
import com.github.milerex.tts_server_android.R

@Composable
fun LocaleLabelContent(context: Context) {
    val currentLocale = LocaleManager.readSavedLocaleTag(context)
    Text(
        text = if (currentLocale.isEmpty()) stringResource(R.string.follow_system)
        else LocaleManager.getLocale(context).displayName,
    )
}
