package app.ui.storage

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda whose behaviour is picked by branch; target and value are cast per branch,
 * so a mismatched pair throws ClassCastException only when invoked.
 */
class EffectLambda(val target: Any, val branch: Int, val value: Any) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            // Adds the observer on invoke and removes it on dispose, matching a DisposableEffect
            // body.
            0 -> {
                val lifecycle = target as Lifecycle
                val observer = value as LifecycleEventObserver
                lifecycle.addObserver(observer)
                object : DisposableEffectResult {
                    override fun dispose() {
                        lifecycle.removeObserver(observer)
                    }
                }
            }

            1 -> {
                val packed = (p1 as T0.h_2).a
                val density = target as T0.c_2
                val converted = J8.d_2.a(density.p0(T0.h_2.b(packed)), density.p0(T0.h_2.a(packed)))
                (value as MutableState<Any?>).value = T0.l_2(converted)
                Unit
            }

            // Calls target before value, with the same argument.
            2 -> {
                (target as (Any?) -> Any?).invoke(p1)
                (value as (Any?) -> Any?).invoke(p1)
                Unit
            }

            else -> {
                // Every branch other than 0, 1 and 2 lands here.
                val permissionState = target as l5.a_2
                permissionState.e = value as ManagedActivityResultLauncher<String, Boolean>
                l5.b_2(permissionState)
            }
        }
    }
}
