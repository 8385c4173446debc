package state

import androidx.compose.runtime.State

/** A value that screens observe and actions write. */
typealias MutableStateHolder<T> = app.state.MutableStateHolder<T>

/** A value that screens observe. */
typealias ReadState<T> = State<T>
