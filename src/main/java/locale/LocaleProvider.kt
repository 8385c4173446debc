package locale

import androidx.compose.ui.text.intl.LocaleList as Locales

/**
 * Supplies the current Locales; LocaleProviderHolder picks the implementation by API level.
 */
interface LocaleProvider {
    fun currentLocales(): Locales
}
