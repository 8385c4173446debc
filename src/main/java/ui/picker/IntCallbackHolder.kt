/*
 * Holds a replaceable Int callback. Null means no callback is currently set.
 */
package ui.picker

class IntCallbackHolder {
    var callback: ((Int) -> Unit)? = null
}
