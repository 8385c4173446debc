package locale

import androidx.compose.ui.text.intl.LocaleList

/**
 * Supplies the current LocaleList; LocaleProviderHolder picks the implementation by API level.
 */
interface LocaleProvider {
    fun currentLocales(): LocaleList
}
