/*
 * Maps any item to null, so every row in PickerListBuilder gets the same content type.
 */
package app.debugpanel

object NullItemContent : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
