package app.model

/** A symbol of the symbol bar: the [symbol] it inserts and the [label] that names it. */
data class SymbolItem(val symbol: String, val label: String)
