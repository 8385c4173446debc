/*
 * Null-check helper exposed to Java as a static method, throwing NullPointerException with the
 * caller's message.
 */
package app.utils

object StreamUtils {
    /** Returns [value], or throws a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: Any): T = value ?: throw NullPointerException(message.toString())
}
