@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE")

package coroutine.select

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SelectBuilderImpl<R> : CancelHandler, TrySelectable<R>, Waiter
{
  // Holds a SelectStates marker, a CancellableContinuation, a SelectHandle or the list of installed
  // clauses; written only by CAS.
  @Volatile
  private var state: Any? = SelectStates.STATE_REG

  override fun trySelect(clause: Any, idempotent: Any?): Boolean = trySelectInternal(clause) == TRY_SELECT_REGISTERED

  override fun invokeOnCancellation(segment: Segment<*>, index: Int) {

  }

  // Any state except COMPLETED ends as CANCELLED. The cause is not stored.
  private fun cancel(cause: Throwable?) {
    while (true) {
      // Read the state at the beginning of the loop.
      val state = STATE_UPDATER[this]
      // Fast path: check that the state is completed already.
      if (state === SelectStates.STATE_COMPLETED) return
      // Change the state to "cancelled".
      val newState = SelectStates.STATE_CANCELLED
      if (!STATE_UPDATER.compareAndSet(this, state, newState)) continue
      // Successfully moved to the cancelled state.
      return
    }
  }

  // Returns a TRY_SELECT code; the first clause replaces REG with a one-element list.
  fun trySelectInternal(clause: Any): Int {
    while (true) {
      // Read the state at the beginning of the loop
      val state = STATE_UPDATER[this]
      // Spin until the state changes.
      if (state is CancellableContinuation<*>) continue
      // Is this select completed already?
      if (state == SelectStates.STATE_COMPLETED || state is SelectBuilderImpl<*>.SelectHandle) return TRY_SELECT_ALREADY_SELECTED
      // Is this select cancelled?
      if (state == SelectStates.STATE_CANCELLED) return TRY_SELECT_CANCELLED
      // Install the specified clause and return.
      if (state == SelectStates.STATE_REG) {
        // Installs the clause in an atomic way via CAS.
        val newState = listOf(clause)
        if (!STATE_UPDATER.compareAndSet(this, state, newState)) continue
        // The clause was successfully installed.
        return TRY_SELECT_REGISTERED
      }
      check(state is List<*>) { "Unexpected state: $state" }
      // Concatenate the clause to the list
      // and add it to this `select`.
      val newState = state + clause
      if (!STATE_UPDATER.compareAndSet(this, state, newState)) continue
      // The clause was successfully installed.
      return TRY_SELECT_REGISTERED
    }
  }

  inner class SelectHandle

  override fun invoke(cause: Throwable?) {
    cancel(cause)
  }

  companion object {
    /**
     * The updater needs a volatile field with this exact name; renaming state fails at class
     * initialization.
     */
    @JvmField
    val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SelectBuilderImpl::class.java, Any::class.java, "state")

    private const val TRY_SELECT_REGISTERED = 1

    private const val TRY_SELECT_CANCELLED = 2

    private const val TRY_SELECT_ALREADY_SELECTED = 3
  }
}
