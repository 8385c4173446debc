package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs block in a nested scope on the IO threads and returns its result. */
suspend fun <T> withScope(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
