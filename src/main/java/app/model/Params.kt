/*
 * A read-only contract for an export menu row, exposing just three values.
 */
package app.model

/**
 * The parameters an entry row of the export menu shows and hands to its click: a [title] over a
 * [summary]; [id] tells the rows apart.
 */
interface Params {
    val id: Long
    val title: String
    val summary: String
}
