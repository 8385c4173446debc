/*
 * Stateless (Any, Any) -> Boolean that compares two values with ==.
 */
package app.ui.components

object EqualityComparator: (Any, Any) -> Boolean {
    override fun invoke(current: Any, new: Any): Boolean {
        return current == new
    }
}
