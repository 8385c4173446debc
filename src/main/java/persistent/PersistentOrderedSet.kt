/*
 * An immutable set that iterates in insertion order, built on a persistent hash map from each
 * element to its Links. Every operation returns a new set, or this same one when nothing changes;
 * first and last are EndOfChain while the set is empty. add appends after last, and remove splices
 * an element out by rewriting its neighbours' links. The bulk operations fold those single steps,
 * and the iterator is handed first and the map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package persistent

import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetIterator
import kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlinx.collections.immutable.internal.EndOfChain
import kotlin.collections.AbstractSet

/**
 * Keeps insertion order: each element's Links name its previous and next element, and first and
 * last hold the ends.
 */
internal class PersistentOrderedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val tree: PersistentHashMap<E, Links>,
) : AbstractSet<E>(), PersistentSet<E> {

    override fun contains(element: E): Boolean = tree.containsKey(element)

    override val size: Int
        get() = tree.size

    override fun add(element: E): PersistentOrderedSet<E> {
        // Adding a present element returns the same instance, keeping its original position.
        if (tree.containsKey(element)) return this
        if (isEmpty()) {
            return PersistentOrderedSet(element, element, tree.put(element, Links()))
        }
        val newLast = element
        // The set is non-empty here, so last holds an element rather than EndOfChain; the !! below
        // relies on every element being a key of the map.
        val oldLast: E = last as E
        val oldLastLinks: Links = tree[oldLast]!!
        // The old last element's next now points at the new one, which becomes last.
        var newTree = tree.put(oldLast, Links(oldLastLinks.previous, newLast))
        // Example: adding c to [a, b] rewrites b's links to (a, c) and stores c with (b,
        // EndOfChain); a stays first and c becomes last.
        newTree = newTree.put(newLast, Links(oldLast, EndOfChain))
        return PersistentOrderedSet(first, newLast, newTree)
    }

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(first, tree)

    override fun remove(element: E): PersistentOrderedSet<E> {
        val links = tree[element] ?: return this
        var updatedTree = tree

        // Drop the entry from the trie; keep the same map when the root is unchanged
        val root = tree.node
        // The trie is asked directly, with a null element hashing to 0 and shift 0; a null root
        // means the map emptied, and otherwise the size drops by one.
        val newRoot = root.remove(element?.hashCode() ?: 0, element, 0)
        if (root !== newRoot) {
            updatedTree = if (newRoot == null) PersistentHashMap.emptyOf<E, Links>() else PersistentHashMap(newRoot, tree.size - 1)
        }

        // Neighbours are spliced past the removed element; first or last move when it was an end.
        if (links.previous !== EndOfChain) {
            // Each neighbour is rewritten to point past the removed element, to that element's own
            // next or previous.
            val previous = updatedTree[links.previous as E]!!
            updatedTree = updatedTree.put(links.previous as E, Links(previous.previous, links.next))
        }

        if (links.next !== EndOfChain) {
            val next = updatedTree[links.next as E]!!
            updatedTree = updatedTree.put(links.next as E, Links(links.previous, next.next))
        }

        // Example: removing b from [a, b, c] leaves a with (EndOfChain, c) and c with (a,
        // EndOfChain), and first and last stay a and c. Removing the only element takes both ends
        // to EndOfChain.
        val updatedFirst = if (links.previous !== EndOfChain) first else links.next
        val updatedLast = if (links.next !== EndOfChain) last else links.previous
        return PersistentOrderedSet(updatedFirst, updatedLast, updatedTree)
    }

    override fun addAll(elements: Collection<E>): PersistentSet<E> =
        elements.fold(this as PersistentSet<E>) { set, element -> set.add(element) }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> =
        elements.fold(this as PersistentSet<E>) { set, element -> set.remove(element) }

    /**
     * Matching elements are collected into a list first and then removed one by one.
     */
    override fun removeAll(predicate: (E) -> Boolean): PersistentSet<E> = removeAll(filter(predicate))

    override fun retainAll(elements: Collection<E>): PersistentSet<E> = removeAll { it !in elements }

    @Suppress("UNCHECKED_CAST")
    override fun clear(): PersistentSet<E> = EMPTY as PersistentSet<E>

    /** A builder holding these elements in this order. */
    override fun builder(): PersistentSet.Builder<E> = persistentSetOf<E>().builder().also { it.addAll(this) }

    companion object {
        val EMPTY = PersistentOrderedSet<Any?>(EndOfChain, EndOfChain, PersistentHashMap.emptyOf())
    }
}
