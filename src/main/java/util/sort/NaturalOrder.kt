/*
 * Compares values with their own compareTo. reversed() returns the ReverseOrder singleton rather
 * than a wrapper.
 */
package util.sort

internal object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}
