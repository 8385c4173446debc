/*
 * Data class wrapping one Library; equality and hashing delegate to it.
 */
package library.stable

import com.mikepenz.aboutlibraries.entity.Library

internal data class StableLibrary(val library: Library)
