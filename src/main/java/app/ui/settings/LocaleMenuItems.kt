package app.ui.settings

import A.n_2
import O.g3
import O.w_2
import S.b0_2
import android.content.Context
import androidx.compose.runtime.Composable
import app.locale.LocaleManager
import app.utils.FileUtils
import com.github.milerex.tts_server_android.App
import java.io.File

@Composable
fun app.ui.settings.LocaleMenuItems(
    localeNames: List<String>,
    context: Context,
    locales: List<String>,
    expanded: b0_2<Boolean>,
) {
    // Names and tags are matched by index, so locales must be at least as long as localeNames. A
    // click closes the menu, writes the tag, then applies the locale.
    localeNames.forEachIndexed { index, name ->
        w_2.b(
            text = { g3.b(name) },
            onClick = {
                expanded.value = false
                val localeTag = locales[index]
                FileUtils.writeFile(File(context.filesDir.absolutePath + "/application_locale"), localeTag.toByteArray())
                LocaleManager.applyLocale(App.context)
            }
        )
    }
}
