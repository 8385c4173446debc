package persistent

import J7.k_2
import S.u0_2
import V.e_2
import X.d_2
import Z.b_2
import i7.i_2

/**
 * Keeps insertion order: each element's Links name its previous and next element, and first and
 * last hold the ends.
 */
internal class PersistentOrderedMap<E>(
    private val first: Any?,
    private val last: Any?,
    private val tree: d_2<E, Links>,
) : i_2<E>(), e_2<E> {

    override fun contains(element: E): Boolean = tree.containsKey(element)

    override val size: Int
        get() = tree.e()

    override fun add(element: u0_2.c_2): PersistentOrderedMap<E> {
        // Adding a present element returns the same instance, keeping its original position.
        if (tree.containsKey(element as E)) return this
        if (isEmpty()) {
            return PersistentOrderedMap(element, element, tree.h(element, Links()))
        }
        val newLast = element
        val oldLast: E = last as E
        val oldLastLinks: Links = tree[oldLast]!!
        // The old last element's next now points at the new one, which becomes last.
        var newTree = tree.h(oldLast, Links(oldLastLinks.previous, newLast))
        newTree = newTree.h(newLast, Links(oldLast, b_2.a))
        return PersistentOrderedMap(first, newLast, newTree)
    }

    override fun iterator(): Iterator<E> = k_2(first, tree)

    override fun remove(element: E): PersistentOrderedMap<E> {
        val links = tree[element] ?: return this
        var updatedTree = tree

        // Drop the entry from the trie; keep the same map when the root is unchanged
        val root = tree.a
        val newRoot = root.v(element?.hashCode() ?: 0, 0, element)
        if (root !== newRoot) {
            updatedTree = if (newRoot == null) d_2.c as d_2<E, Links> else d_2(newRoot, tree.b - 1)
        }

        // Neighbours are spliced past the removed element; first or last move when it was an end.
        if (links.previous !== b_2.a) {
            val previous = updatedTree[links.previous as E]!!
            updatedTree = updatedTree.h(links.previous as E, Links(previous.previous, links.next))
        }

        if (links.next !== b_2.a) {
            val next = updatedTree[links.next as E]!!
            updatedTree = updatedTree.h(links.next as E, Links(links.previous, next.next))
        }

        val updatedFirst = if (links.previous !== b_2.a) first else links.next
        val updatedLast = if (links.next !== b_2.a) last else links.previous
        return PersistentOrderedMap(updatedFirst, updatedLast, updatedTree)
    }

    companion object {
        val EMPTY = PersistentOrderedMap<Any?>(b_2.a, b_2.a, d_2.c)
    }
}
