package library.stable

import n6.d_2

internal data class StableLicense(val license: d_2) {
    /**
     * Hashes only license.f while equals compares the whole license, so equal licenses give equal
     * hashes.
     */
    override fun hashCode(): Int = license.f.hashCode()
}
