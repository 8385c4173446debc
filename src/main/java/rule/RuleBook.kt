package rule

/** A speech rule's book: its script [code] and the names of the tags it gives (tag → name). */
data class RuleBook(
    val code: String = "",
    val tags: Map<String, String> = emptyMap(),
)
