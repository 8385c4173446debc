package app.media.compat

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import java.util.LinkedHashMap

/** Caches, per [Context], a flow of the "animator_duration_scale" global setting. */
object AnimatorScaleProvider {
    @JvmField
    val scaleFlowCache = LinkedHashMap<Context, Any>()

    @JvmStatic
    fun getAnimatorScaleFlow(context: Context): P7.E_2<Float> {
        val cache = scaleFlowCache
        // Locking the cache lets concurrent callers for one Context share a single flow instead of
        // each registering an observer.
        return synchronized(cache) {
            var cached = cache[context]
            if (cached == null) {
                val contentResolver = context.contentResolver
                val scaleUri = Settings.Global.getUriFor("animator_duration_scale")
                val changes: O7.b_2<Unit> = O7.i_2.a(-1, 6, null)
                // Change notifications are delivered through a handler on the main looper.
                val handler = t1.d_2.a(Looper.getMainLooper())
                val observer = AnimatorScaleObserver(changes, handler)
                val emitter = AnimatorScaleEmitter(contentResolver, scaleUri, observer, changes, context, null)
                val upstream = P7.u_2<Float>(emitter)
                val job = M7.D0_2(null)
                val coroutineContext = job.plus(R7.q_2.a)
                // The starting value is read now from Settings, defaulting to 1.0 when the setting
                // is absent.
                cached = P7.y_2.g(
                    upstream,
                    R7.f_2(coroutineContext),
                    P7.D_2(0L, Long.MAX_VALUE),
                    Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F)
                )
                cache[context] = cached
            }
            @Suppress("UNCHECKED_CAST")
            cached as P7.E_2<Float>
        }
    }

    @JvmStatic
    fun View.getViewState(): S.o_2? {
        val stateDescription = getTag(2131361869) as? S.o_2
        return stateDescription
    }
}
