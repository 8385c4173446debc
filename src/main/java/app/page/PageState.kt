package app.page

/** A page on screen: its config and the message shown with it. */
data class PageState(
    val pageData: PageData = PageData(),
    val message: String = "",
)
