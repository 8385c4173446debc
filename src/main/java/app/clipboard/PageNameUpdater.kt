package app.clipboard

import S.a1_2
import app.page.PageState
import kotlin.jvm.internal.Lambda

internal class PageNameUpdater(
    private val onChange: (PageState) -> Unit,
    private val entryState: a1_2<PageState>
) : (String, String) -> Unit, Lambda<Unit>(2) {
    /**
     * Sets name to k only when stage equals 4; otherwise nothing changes.
     */
    override fun invoke(k: String, v: String) {
        val e = entryState.value
        if (e.pageData.stage == 4) onChange.invoke(e.copy(pageData = e.pageData.copy(name = k)))
    }
}
