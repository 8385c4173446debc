/*
 * Bundles three unrelated zero-argument actions into one function object, with the receiver's type
 * and role fixed by kind: opening the system all-files-access settings page for the receiver's
 * package, wrapping a tracked response body's source for reading, and building a local TTS engine
 * for a forwarder service. Each invoke repeats its work and caches nothing.
 */
package app.ui.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.Settings
import android.util.SparseArray
import com.github.milerex.tts_server_android.service.forwarder.system.SysTtsForwarderService
import tts.service.LocalTtsEngine
import kotlin.jvm.internal.Lambda
import okio.BufferedSource
import okio.buffer
import net.evtelin.TrackingResponseBody
import net.evtelin.TrackingSource

/**
 * Zero-argument action chosen by kind; receiver must match that kind's cast, and kinds other than 0,
 * 5 and 7 throw.
 */
class ActionLambda(val kind : Int, val receiver : Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The "package:" URI limits the settings page to the context's own app.
        0 -> { val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION); val context = receiver as Context; intent.data = Uri.parse("package:" + context.packageName); context.startActivity(intent); Unit }
        // Every call takes a fresh source from the delegate, wraps it in TrackingSource, then
        // buffers it.
        5 -> { val body = receiver as TrackingResponseBody; val source: BufferedSource = body.delegate.source(); TrackingSource(source, body).buffer() }
        7 -> { val service = receiver as SysTtsForwarderService; LocalTtsEngine(service) }
        else -> throw IllegalArgumentException("No action of kind $kind")
    }
}
