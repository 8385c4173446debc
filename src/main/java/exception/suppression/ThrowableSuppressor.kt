/*
 * Looks up Throwable's addSuppressed and getSuppressed methods once by reflection, on first use of
 * the holder object, and records one throwable as suppressed on another only when addSuppressed
 * was found; otherwise the call does nothing.
 */
package exception.suppression

import java.lang.reflect.Method

/**
 * Calls `Throwable.addSuppressed()` through reflection when that method is present.
 * */
open class ThrowableSuppressor {
    object SuppressedMethodHolder {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.let { allMethods ->
            allMethods.firstOrNull {
                // The method must take exactly one parameter of type Throwable, so a method with
                // the same name but other parameters is not picked.
                it.name == "addSuppressed" && it.parameterTypes
                    .singleOrNull()
                    ?.equals(Throwable::class.java) ?: false
            }
        }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.let { allMethods ->
            allMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    /**
     * @see [Throwable.addSuppressed]
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SuppressedMethodHolder.addSuppressedMethod != null) {
            SuppressedMethodHolder.addSuppressedMethod.invoke(cause, exception)
        }
    }
}
