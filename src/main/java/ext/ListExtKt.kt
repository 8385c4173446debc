package ext

import W7.b_2
import a8.S_2

/**
 * Returns the receiver unchanged when a().h() holds, otherwise wrapped in S_2.
 */
fun <T> b_2<T>.checked(): b_2<T> {
    return if (a().h())
        this
    else S_2(this)
}
