/*
 * Lifecycle observer that copies the all-files access check into a Compose state.
 */
package app.ui.storage

import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer chosen by kind. Kind 0 reads all-files access again on every resume (as
 * after the settings screen that grants it) into [state].
 */
class ObserverLambda(private val kind: Int, private val state: MutableState<Boolean>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other kind or event is ignored. Environment.isExternalStorageManager exists only
        // from Android 11, and the caller shown registers kind 0 only there.
        if (kind == 0 && event == Lifecycle.Event.ON_RESUME) state.value = Environment.isExternalStorageManager()
    }
}
