package coroutine.select

import app.layout.StateAdapter

object SelectStates {
    /**
     * Distinct marker instances for the select state field; each is never replaced.
     */
    val STATE_REG = StateAdapter(2, "STATE_REG")

    val STATE_COMPLETED = StateAdapter(2, "STATE_COMPLETED")

    val STATE_CANCELLED = StateAdapter(2, "STATE_CANCELLED")
}
