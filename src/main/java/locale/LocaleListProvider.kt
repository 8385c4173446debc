package locale

import android.os.LocaleList
import kotlin.Any as SyncLock
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList as Locales

class LocaleListProvider : LocaleProvider {
    private val lock = SyncLock()
    private var cachedLocaleList: LocaleList? = null
    private var cachedLocales: Locales? = null

    override fun currentLocales(): Locales {
        // Read outside the lock; the identity check below decides whether the cached Locales are
        // reused.
        val currentLocaleList = LocaleList.getDefault()
        synchronized(lock) {
            val cacheResult = cachedLocales
            // The cache is rebuilt only when the default LocaleList instance changes
            val isTheSame = currentLocaleList === cachedLocaleList
            if (cacheResult != null && isTheSame) {
                return cacheResult
            } else {
                // One entry per default locale, in list order; an empty LocaleList gives empty
                // Locales.
                val newMap =
                    List(currentLocaleList.size()) { LocaleEntry(PlatformLocale(currentLocaleList[it])) }
                val result = Locales(newMap.map { Locale(it.locale.languageTag) })
                // Both cache fields are written inside the lock, so they always describe the same
                // list.
                cachedLocaleList = currentLocaleList
                cachedLocales = result
                return result
            }
        }
    }
}
