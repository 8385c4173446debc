package app.export.menu

/**
 * A [kotlin.jvm.functions.Function1] that always returns null.
 */
object NullResultFunction : (Any?) -> Any? {
    /**
     * The argument is ignored. Every call returns null, including a call with null input.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
