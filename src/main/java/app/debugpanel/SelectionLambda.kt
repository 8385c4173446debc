/*
 * A two-argument callback chosen by kind: kind 0 casts its arguments to a SymbolItem and a String
 * and passes the item to target, and any other kind throws.
 */
package app.debugpanel

import app.model.SymbolItem

internal class SelectionLambda(private val kind: Int, private val target: Any) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val item: SymbolItem = p1 as SymbolItem
        val symbol: String = p2 as String
        (target as (SymbolItem) -> Unit).invoke(item)
        // Unit is returned so the result fits the Any? signature.
        return Unit
      }
      else -> {
        // The other kind, foundation's Selectable ordering, sorts selectables inside Compose itself.
        throw IllegalArgumentException("No selection of kind $kind")
      }
    }
  }
}
