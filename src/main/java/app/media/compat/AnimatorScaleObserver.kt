package app.media.compat

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/** Sends [Unit] to [changes] each time the observed content changes. */
class AnimatorScaleObserver(channel: Channel<Unit>, handler: Handler) : ContentObserver(handler) {
    @JvmField
    val changes: SendChannel<Unit> = channel

    /**
     * Every notification sends one Unit, whatever selfChange and uri are.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        changes.trySend(Unit)
    }
}
