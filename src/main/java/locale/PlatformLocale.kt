/*
 * Wraps a java.util.Locale and computes its BCP 47 tag on every read.
 */
package locale

import java.util.Locale

class PlatformLocale(val locale: Locale) {

    val languageTag: String
        get() = locale.toLanguageTag()
}
