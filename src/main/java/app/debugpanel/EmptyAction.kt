package app.debugpanel

/**
 * Default for onMoreClick in SymbolRow; invoking it does nothing.
 */
internal object EmptyAction : () -> Unit {
  override fun invoke() {
  }
}
