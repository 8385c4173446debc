package app.debugpanel

/**
 * Default for onItemClick in SymbolRow; invoking it does nothing.
 */
internal object EmptyAction : () -> Unit {
  override fun invoke() {
  }
}
