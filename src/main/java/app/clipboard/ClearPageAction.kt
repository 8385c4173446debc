/*
 * Reads entryState when invoked, so it clears the message of the latest page state and passes that
 * copy to onChange.
 */
package app.clipboard

import androidx.compose.runtime.State
import app.page.PageState
import kotlin.jvm.internal.Lambda

internal class ClearPageAction(
    private val onChange: (PageState) -> Unit,
    private val entryState: State<PageState>
) : () -> Unit, Lambda<Unit>(0) {
    override fun invoke() {
        onChange.invoke(entryState.value.copy(message = ""))
    }
}
