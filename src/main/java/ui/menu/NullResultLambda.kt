/*
 * Maps any StableLibrary to null, ignoring its argument.
 */
package ui.menu

import library.stable.StableLibrary

internal object NullResultLambda : (StableLibrary) -> Any? {
    override fun invoke(library: StableLibrary): Any? {
        return null
    }
}
