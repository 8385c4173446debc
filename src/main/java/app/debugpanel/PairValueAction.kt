/*
 * When invoked, passes only the first string of the pair to onValue.
 */
package app.debugpanel

internal class PairValueAction(private val onValue: (String) -> Unit, private val pair: Pair<String, String>) : () -> Unit {
  override fun invoke() {
    onValue.invoke(pair.first)
  }
}
