/*
 * A one-method contract for anything that reports an Int on demand.
 */
package app.settings

interface IntHolder {
    /** The value held now. */
    fun getCurrentValue(): Int
}
