package app.ui.settings

import J8.f_2
import O.g3
import android.content.Context
import androidx.compose.runtime.Composable
import app.locale.LocaleManager
import com.github.milerex.tts_server_android.R

@Composable
fun LocaleLabelContent(context: Context) {
    // An empty saved tag shows the follow-system label instead of a locale name.
    val currentLocale = LocaleManager.readSavedLocaleTag(context)
    g3.b(
        text = if (currentLocale.isEmpty()) f_2.J(R.string.follow_system)
        else LocaleManager.getLocale(context).displayName,
    )
}
