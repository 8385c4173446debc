package ext

import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.builtins.nullable

/**
 * Returns the receiver unchanged when its descriptor is nullable, otherwise its nullable form.
 */
fun <T> b_2<T>.checked(): b_2<T> {
    return if (descriptor.isNullable)
        this
    else @Suppress("UNCHECKED_CAST") ((this as b_2<Any>).nullable as b_2<T>)
}
