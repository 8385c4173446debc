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
 * Zero-argument action chosen by kind; receiver must match that kind's cast, and any kind above 7
 * takes the last branch.
 */
class ActionLambda(val kind : Int, val receiver : Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The "package:" URI opens the all-files-access screen for this app alone rather than the
        // full app list.
        0 -> { val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION); val context = receiver as Context; intent.data = Uri.parse("package:" + context.packageName); context.startActivity(intent); Unit }
        1 -> { val node = receiver as I.l_2; node.C.value = null; z0.i_2.e(node).G(); z0.i_2.e(node).F(); z0.p_2.a(node); true }
        2 -> { val state = receiver as J.a0_2; state.h(); Unit }
        // The filled SparseArray is the result, carrying the saved view hierarchy state.
        3 -> { val container = SparseArray<Parcelable>(); (receiver as W0.e_2).x.saveHierarchyState(container); container }
        4 -> { val popup = receiver as X0.t_2; X0.t_2.i(popup) != null && popup.popupContentSize != null }
        // Reads from the delegate pass through TrackingSource before buffering.
        5 -> { val body = receiver as TrackingResponseBody; val source: BufferedSource = body.delegate.source(); TrackingSource(source, body).buffer() }
        6 -> { val callback = receiver as c.p_2; callback.d(); Unit }
        7 -> { val service = receiver as SysTtsForwarderService; LocalTtsEngine(service) }
        else -> { val binding = receiver as g5.b_2; if (!binding.b().z()) { binding.b().g() }; Unit }
    }
}
