/*
 * Orders Group values by ascending ordering; a non-Group argument throws ClassCastException.
 */
package data.rules

import data.configs.Group

class OrderComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return compareValues((a as Group).ordering, (b as Group).ordering)
    }
}
