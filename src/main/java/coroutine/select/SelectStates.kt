/*
 * Shared marker symbols for the select state: registering clauses, completed and cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package coroutine.select

import kotlinx.coroutines.internal.Symbol

object SelectStates {
    val STATE_REG = Symbol("STATE_REG")

    val STATE_COMPLETED = Symbol("STATE_COMPLETED")

    val STATE_CANCELLED = Symbol("STATE_CANCELLED")
}
