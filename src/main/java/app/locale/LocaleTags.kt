/*
 * A fixed, ordered list of the selectable language tags.
 */
package app.locale

object LocaleTags {
    /** Language tags of the languages the app offers besides following the system. */
    val tags = listOf("en", "zh-CN")
}
