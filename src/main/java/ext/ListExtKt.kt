package ext

import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.builtins.nullable

/**
 * Returns the receiver unchanged when a().h() holds, otherwise wrapped in S_2.
 */
fun <T> b_2<T>.checked(): b_2<T> {
    return if (descriptor.isNullable)
        this
    else @Suppress("UNCHECKED_CAST") ((this as b_2<Any>).nullable as b_2<T>)
}
