package library.stable

import n6.c_2

/**
 * Equality and hash delegate to the equals and hashCode of library.
 */
internal data class StableLibrary(val library: c_2)
