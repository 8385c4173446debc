package app.ui.storage

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.runBlocking

/**
 * Kinds other than 0 and 1 run the block under runBlocking, which holds the calling thread until it
 * finishes; a non-String result fails the cast.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequestLambda(val kind : Int, val receiver : Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { val permissionState = receiver as PermissionState; permissionState.launchPermissionRequest(); Unit }
        1 -> { val flag = receiver as MutableState<Boolean>; flag.value = false; Unit }
        else -> { val block = receiver as () -> Any?; runBlocking { block() } as String }
    }
}
