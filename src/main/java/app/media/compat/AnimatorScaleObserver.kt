package app.media.compat

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

/** Sends [Unit] to [changes] each time the observed content changes. */
class AnimatorScaleObserver(channel: O7.b_2<Unit>, handler: Handler) : ContentObserver(handler) {
    @JvmField
    val changes: O7.f_2<Unit> = channel

    /**
     * Every notification sends one Unit, whatever selfChange and uri are.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        changes.r(Unit)
    }
}
