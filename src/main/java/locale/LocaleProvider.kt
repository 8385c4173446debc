package locale

/**
 * Supplies the current Locales; LocaleProviderHolder picks the implementation by API level.
 */
interface LocaleProvider {
    fun currentLocales(): Locales
}
