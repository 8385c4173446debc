/*
 * Accepts a code and a message and ignores both.
 */
package app.codeeditor.sync

object MessageCheckAction : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {}
}
