/*
 * Turns changes to a global setting into a stream of animator duration scales. invoke registers
 * the observer, then emits the scale once for each element received from changes, reading it
 * through context's resolver.
 */
package app.media.compat

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of the animator-scale flow: while collected, [observer] watches [uri] and every change
 * sent to [changes] emits the current "animator_duration_scale" (1.0 when unset).
 */
class AnimatorScaleEmitter(
    val contentResolver: ContentResolver,
    val uri: Uri,
    val observer: ContentObserver,
    val changes: Channel<Unit>,
    val context: Context,
) : suspend (FlowCollector<Float>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Float>) {
        contentResolver.registerContentObserver(uri, false, observer)
        try {
            // Nothing is emitted until the first element arrives, and the loop ends when changes
            // is closed.
            for (change in changes) {
                collector.emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F))
            }
        } finally {
            // This runs on cancellation too, so the observer is removed whenever collection stops.
            contentResolver.unregisterContentObserver(observer)
        }
    }
}
