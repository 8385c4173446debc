package app.clipboard

import androidx.compose.runtime.State
import app.page.PageState
import kotlin.jvm.internal.Lambda

internal class PageFieldUpdater(
    private val onChange: (PageState) -> Unit,
    private val entryState: State<PageState>
) : (String, String) -> Unit, Lambda<Unit>(2) {
    /**
     * Sets field to value only when stage equals 4; otherwise nothing changes.
     */
    override fun invoke(value: String, current: String) {
        val page = entryState.value
        if (page.pageData.stage == 4) onChange.invoke(page.copy(pageData = page.pageData.copy(field = value)))
    }
}
