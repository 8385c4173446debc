package ui.menu

import library.stable.StableLibrary

/**
 * Always returns null, whatever library it is given.
 */
internal object NullResultLambda : (StableLibrary) -> Any? {
    override fun invoke(p1: StableLibrary): Any? {
        return null
    }
}
