/*
 * Holds a mutable, initially empty ArrayList of Record items.
 */
package app.model

class RecordList {
    val items: ArrayList<Record> = ArrayList()
}
