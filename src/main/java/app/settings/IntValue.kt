package app.settings

/** An Int wrapped so that it is a type of its own. */
@JvmInline
value class IntValue(val value: Int)
