package app.clipboard

import S.a1_2
import app.page.PageState
import kotlin.jvm.internal.Lambda

internal class ClearPageAction(
    private val onChange: (PageState) -> Unit,
    private val entryState: a1_2<PageState>
) : () -> Unit, Lambda<Unit>(0) {
    /**
     * Empties only the message; page data and other fields stay unchanged.
     */
    override fun invoke() {
        val e = entryState.value
        onChange.invoke(e.copy(message = ""))
    }
}
