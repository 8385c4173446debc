package app.clipboard

import androidx.compose.runtime.State
import app.page.PageState
import kotlin.jvm.internal.Lambda

internal class PageFieldUpdater(
    private val onChange: (PageState) -> Unit,
    private val entryState: State<PageState>
) : (String, String) -> Unit, Lambda<Unit>(2) {
    /**
     * Sets field to k only when stage equals 4; otherwise nothing changes.
     */
    override fun invoke(k: String, v: String) {
        val e = entryState.value
        if (e.pageData.stage == 4) onChange.invoke(e.copy(pageData = e.pageData.copy(field = k)))
    }
}
