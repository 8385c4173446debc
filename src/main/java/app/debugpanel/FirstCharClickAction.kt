/*
 * A click handler that reports only the first character of its label, so the label "Alpha" sends
 * "A".
 */
package app.debugpanel

class FirstCharClickAction(
    val label: String,
    val onClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(label[0].toString())
    }
}
