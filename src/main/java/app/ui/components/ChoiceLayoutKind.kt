/*
 * Names the four places a choice button can put its icon relative to its text, and item lists
 * reuse them under a second name.
 */
package app.ui.components

/**
 * Where a choice button puts its icon against its text. ChoiceLayout picks the arrangement by
 * ordinal, so the order here is fixed: before, above, after, below.
 */
enum class ChoiceLayoutKind {
    Start,
    Top,
    End,
    Bottom,
}

/** The arrangement of an item list's icons and titles: the same kinds as the choice buttons. */
typealias ItemListStyle = ChoiceLayoutKind
