/*
 * Offers a clause to a select; true means the clause was accepted.
 */
package coroutine.select

interface TrySelectable<in R> {
  fun trySelect(clause: Any, idempotent: Any?): Boolean
}
