/*
 * Wraps a PlatformLocale so that equality, hashing and toString all use its language tag; entries
 * with the same tag match in sets and maps.
 */
package locale

class LocaleEntry(val locale: PlatformLocale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleEntry) return false
        if (this === other) return true
        return locale.languageTag == other.locale.languageTag
    }

    override fun hashCode(): Int {
        return locale.languageTag.hashCode()
    }

    override fun toString(): String {
        return locale.languageTag
    }
}
