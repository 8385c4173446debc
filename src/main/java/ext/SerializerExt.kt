/*
 * Makes a serializer accept null values, leaving one whose descriptor is already nullable as it
 * is, so the wrapping is never doubled.
 */
package ext

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Returns the receiver unchanged when its descriptor is nullable, otherwise its nullable form.
 */
fun <T> KSerializer<T>.checked(): KSerializer<T> {
    return if (descriptor.isNullable)
        this
    else @Suppress("UNCHECKED_CAST") ((this as KSerializer<Any>).nullable as KSerializer<T>)
}
