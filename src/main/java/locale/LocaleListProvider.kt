package locale

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

class LocaleListProvider : LocaleProvider {
    private val lock = Any()
    private var cachedLocaleList: android.os.LocaleList? = null
    private var cachedLocales: LocaleList? = null

    override fun currentLocales(): LocaleList {
        // Read outside the lock; the identity check below decides whether cachedLocales is
        // reused.
        val currentLocaleList = android.os.LocaleList.getDefault()
        synchronized(lock) {
            val cacheResult = cachedLocales
            // The cache is rebuilt only when the default LocaleList instance changes
            val isTheSame = currentLocaleList === cachedLocaleList
            if (cacheResult != null && isTheSame) {
                return cacheResult
            } else {
                // One entry per default locale, in list order; an empty platform list gives an empty
                // LocaleList.
                val entries =
                    List(currentLocaleList.size()) { LocaleEntry(PlatformLocale(currentLocaleList[it])) }
                val result = LocaleList(entries.map { Locale(it.locale.languageTag) })
                // Both cache fields are written inside the lock, so they always describe the same
                // list.
                cachedLocaleList = currentLocaleList
                cachedLocales = result
                return result
            }
        }
    }
}
