/*
 * Orders Rule values by ascending priority; a non-Rule argument throws ClassCastException.
 */
package data.rules

import data.grouped.Rule

class PriorityComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return compareValues((a as Rule).priority, (b as Rule).priority)
    }
}
