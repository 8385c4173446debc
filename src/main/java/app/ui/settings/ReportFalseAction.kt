/*
 * A callback that, when invoked, always passes false to onResult.
 */
package app.ui.settings

class ReportFalseAction(private val onResult: (Boolean) -> Unit) :
    () -> Unit {
    override fun invoke() = onResult.invoke(false)
}
