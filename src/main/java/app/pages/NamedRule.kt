package app.pages

import app.model.ReplaceRule

/** A rule picked for the test panel: its [name] and what it does. */
data class NamedRule(val name: String, val rule: ReplaceRule)
