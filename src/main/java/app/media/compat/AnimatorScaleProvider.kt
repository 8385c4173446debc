/*
 * Caches one StateFlow of the global animator duration scale per Context. The observer signals a
 * conflated channel on each setting change, the emitter turns those signals into values, and
 * stateIn shares them on the main thread.
 */
package app.media.compat

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.core.os.HandlerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import java.util.LinkedHashMap

/** Caches, per [Context], a flow of the "animator_duration_scale" global setting. */
object AnimatorScaleProvider {
    @JvmField
    val scaleFlowCache = LinkedHashMap<Context, Any>()

    @JvmStatic
    fun getAnimatorScaleFlow(context: Context): StateFlow<Float> {
        val cache = scaleFlowCache
        // Locking the map keeps concurrent callers from creating two flows for one Context.
        return synchronized(cache) {
            var cached = cache[context]
            if (cached == null) {
                val contentResolver = context.contentResolver
                val scaleUri = Settings.Global.getUriFor("animator_duration_scale")
                // Conflated, so a burst of changes leaves at most one pending signal.
                val changes = Channel<Unit>(Channel.CONFLATED)
                val handler = HandlerCompat.createAsync(Looper.getMainLooper())
                val observer = AnimatorScaleObserver(changes, handler)
                val emitter = AnimatorScaleEmitter(contentResolver, scaleUri, observer, changes, context)
                val upstream = flow(emitter)
                val coroutineContext = SupervisorJob().plus(Dispatchers.Main)
                // Upstream stops once the last subscriber leaves, but the last value is kept;
                // until an emission arrives, the flow holds the current setting, or 1.0 if it is
                // unset.
                cached = upstream.stateIn(
                    CoroutineScope(coroutineContext),
                    SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE),
                    Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F)
                )
                cache[context] = cached
            }
            @Suppress("UNCHECKED_CAST")
            cached as StateFlow<Float>
        }
    }

    @JvmStatic
    fun View.getCompositionContext(): CompositionContext? {
        // Yields null when the tag is missing or holds another type.
        return getTag(2131361869) as? CompositionContext
    }
}
