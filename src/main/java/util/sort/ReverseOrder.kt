/*
 * Orders values opposite to natural order by swapping the operands. reversed() returns
 * NaturalOrder.
 */
package util.sort

internal object ReverseOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
