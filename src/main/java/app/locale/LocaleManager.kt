/*
 * Chooses the app locale from a tag saved in a file under filesDir and applies it to the context's
 * resources, the process default and AppCompat's application locales. getLocale reads that tag
 * through readSavedLocaleTag and looks it up in supportedLocales, so only tags listed in
 * LocaleTags.tags can take effect.
 */
package app.locale

import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.launcher.SystemConfig
import java.io.File
import java.util.Locale

object LocaleManager {
    fun getLocale(context: Context): Locale {
        // An unreadable file or a tag missing from the map falls back to the system locale, taken
        // from locales[0] on API 24 and up.
        return supportedLocales.value[readSavedLocaleTag(context)] ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) SystemConfig.configuration.locales[0] else SystemConfig.configuration.locale
    }

    fun applyLocale(context: Context) {
        val locale = getLocale(context)
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        val newLocale = getLocale(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale)
            val localeList = LocaleList(newLocale)
            // Replaces the process-wide default list, not just this configuration.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            Locale.setDefault(newLocale)
            configuration.setLocale(newLocale)
        }
        resources.updateConfiguration(configuration, displayMetrics)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
    }

    fun readSavedLocaleTag(context: Context): String {
        return runCatching { File(context.filesDir.absolutePath + "/application_locale").readText() }
            .getOrElse { "" }
    }

    /** Supported language tags, sorted, mapped to their locales. */
    val supportedLocales = lazy {
        // LinkedHashMap keeps the sorted insertion order, so iterating the map yields the tags
        // alphabetically.
        val locales = LinkedHashMap<String, Locale>()
        for (tag in LocaleTags.tags.sorted()) {
            locales[tag] = Locale.forLanguageTag(tag)
        }
        locales
    }
}
