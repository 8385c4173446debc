/*
 * Checks how RefreshTask behaves when a refresh's future yields null. It lives in the cache
 * package to reach LocalCache's package-private members. A handler on LocalCache's logger records
 * what is logged during run. Afterwards exactly one record is expected, and the
 * LoadingValueReference's future must fail with InvalidCacheLoadException.
 */
package com.google.common.cache

import com.google.common.util.concurrent.Futures
import java.util.concurrent.ExecutionException
import java.util.logging.Handler
import java.util.logging.LogRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RefreshTaskTest {
    @Test
    fun refreshThatThrowsIsLoggedAndFailsItsFuture() {
        // The cast exposes the LocalCache behind the builder's result, so its first segment can be
        // handed to the task.
        val cache = CacheBuilder.newBuilder().build<String, String>() as LocalCache.LocalManualCache<String, String>
        val segment = cache.localCache.segments[0]
        val valueRef = LocalCache.LoadingValueReference<String, String>()
        val logged = mutableListOf<LogRecord>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record }
            override fun flush() {}
            override fun close() {}
        }
        LocalCache.logger.addHandler(handler)
        try {
            // A loader that yields null makes getAndRecordStats throw InvalidCacheLoadException.
            RefreshTask(segment, "voice", "voice".hashCode(), valueRef, Futures.immediateFuture<String?>(null)).run()
        } finally {
            // Removed in finally, so the handler is always detached from the static logger.
            LocalCache.logger.removeHandler(handler)
        }

        assertEquals("Exception thrown during refresh", logged.single().message)
        val failure = runCatching { valueRef.futureValue.get() }.exceptionOrNull()
        // get wraps a future's failure in ExecutionException, so the loader error is checked as
        // the cause.
        assertTrue(failure is ExecutionException && failure.cause is CacheLoader.InvalidCacheLoadException)
    }
}
