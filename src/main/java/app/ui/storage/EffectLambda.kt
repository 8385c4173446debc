/*
 * Bundles four one-argument callbacks, chosen by branch, for effect and layout code: registering a
 * lifecycle observer until disposal, storing a measured size in dp, calling two handlers in turn,
 * and attaching a permission launcher until disposal. Branch 0 and the fallback return a
 * DisposableEffectResult, and the others return Unit.
 */
package app.ui.storage

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState

@OptIn(ExperimentalPermissionsApi::class)
class EffectLambda(val target: Any, val branch: Int, val value: Any) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                val lifecycle = target as Lifecycle
                val observer = value as LifecycleEventObserver
                lifecycle.addObserver(observer)
                object : DisposableEffectResult {
                    override fun dispose() {
                        // Removal pairs with the addObserver above, so the observer stays
                        // registered only while the effect lives.
                        lifecycle.removeObserver(observer)
                    }
                }
            }

            1 -> {
                val size = p1 as IntSize
                val density = target as Density
                // With density 2.0, an IntSize of 200 by 100 px becomes DpSize(100.dp, 50.dp).
                val converted = with(density) { DpSize(size.width.toDp(), size.height.toDp()) }
                (value as MutableState<Any?>).value = converted
                Unit
            }

            // Both callbacks receive the same argument, with target always called before value.
            2 -> {
                (target as (Any?) -> Any?).invoke(p1)
                (value as (Any?) -> Any?).invoke(p1)
                Unit
            }

            else -> {
                // Any branch other than 0, 1 or 2 ends up here.
                val permissionState = target as MutablePermissionState
                permissionState.launcher = value as ManagedActivityResultLauncher<String, Boolean>
                // Disposal sets the launcher back to null, so the state holds the launcher only
                // while the effect is active.
                object : DisposableEffectResult { override fun dispose() { permissionState.launcher = null } }
            }
        }
    }
}
