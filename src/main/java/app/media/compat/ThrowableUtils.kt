/*
 * Renders a throwable's full printed trace as one string.
 */
package app.media.compat

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableUtils {
    /** The throwable's stack trace with its causes, as printStackTrace writes it. */
    fun getStackTraceString(throwable: Throwable): String {
        val writer = StringWriter()
        // use closes the writer, which flushes everything into the StringWriter before it is read.
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }
}
