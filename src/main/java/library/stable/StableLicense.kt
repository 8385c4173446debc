package library.stable

import com.mikepenz.aboutlibraries.entity.License as d_2

internal data class StableLicense(val license: d_2) {
    /**
     * Hashes only license.hash while equals compares the whole license, so equal licenses give equal
     * hashes.
     */
    override fun hashCode(): Int = license.hash.hashCode()
}
