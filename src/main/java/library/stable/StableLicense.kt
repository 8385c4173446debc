package library.stable

import com.mikepenz.aboutlibraries.entity.License

internal data class StableLicense(val license: License) {
    /**
     * Hashes only license.hash while equals compares the whole license, so equal licenses give equal
     * hashes.
     */
    override fun hashCode(): Int = license.hash.hashCode()
}
