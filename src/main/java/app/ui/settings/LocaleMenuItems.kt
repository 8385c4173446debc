/*
 * Emits one dropdown item per entry of localeNames. Clicking item i closes the menu, writes
 * locales[i] as bytes to application_locale under context.filesDir, then calls
 * LocaleManager.applyLocale(App.context). The two lists are paired by index, so a locales list
 * shorter than localeNames makes such a click throw IndexOutOfBoundsException.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.compose.runtime.Composable
import app.locale.LocaleManager
import app.utils.FileUtils
import com.github.milerex.tts_server_android.App
import java.io.File

@Composable
fun ColumnScope.LocaleMenuItems(
    localeNames: List<String>,
    context: Context,
    locales: List<String>,
    expanded: MutableState<Boolean>,
) {
    localeNames.forEachIndexed { index, name ->
        DropdownMenuItem(
            text = { Text(name) },
            onClick = {
                expanded.value = false
                val localeTag = locales[index]
                FileUtils.writeFile(File(context.filesDir.absolutePath + "/application_locale"), localeTag.toByteArray())
                LocaleManager.applyLocale(App.context)
            }
        )
    }
}
