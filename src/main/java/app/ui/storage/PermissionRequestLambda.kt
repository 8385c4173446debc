package app.ui.storage

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.runBlocking

/**
 * Kind 7 and above run the block under runBlocking, which holds the calling thread until it
 * finishes; a non-String result fails the cast.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequestLambda(val kind : Int, val receiver : Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { val permissionState = receiver as PermissionState; permissionState.launchPermissionRequest(); Unit }
        1 -> { val flag = receiver as MutableState<Boolean>; flag.value = false; Unit }
        2 -> { val holder = receiver as N.a_2; holder.i.value = !(holder.i.value as Boolean); Unit }
        // An explicit target in l wins; otherwise a NaN offset keeps g's value.
        3 -> { val swipeState = receiver as O.n_2
            val target = swipeState.l.value
            val result = target ?: run {
                val offset = swipeState.j.r()
                val offsetIsNaN = java.lang.Float.isNaN(offset)
                if (offsetIsNaN) { swipeState.g.value }
                else {
                    val current = swipeState.g.value
                    val anchors = swipeState.d()
                    val position = anchors.d(current)
                    // When the current anchor's position is below the offset, anchors.b is asked
                    // with true, otherwise with false; a null answer keeps current.
                    if (position != offset && !java.lang.Float.isNaN(position)) {
                        if (position < offset) { val upper = anchors.b(offset, true); upper ?: current }
                        else { val lower = anchors.b(offset, false); lower ?: current }
                    }
                    else { current }
                }
            }
            result
        }
        4 -> { val callback = receiver as c.p_2; callback.d(); Unit }
        5 -> { receiver as c3.r_2; null }
        6 -> { val data = receiver as o8.m_2; data.f() != null }
        else -> { val block = receiver as () -> Any?; runBlocking { block() } as String }
    }
}
