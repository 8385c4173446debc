package app.page

import kotlinx.serialization.Serializable

/** A page's config, copied to and pasted from the clipboard as JSON; [stage] 4 allows editing. */
@Serializable
data class PageData(
    val name: String = "",
    val field: String = "",
    val stage: Int = 0,
)
