package app.settings2

import androidx.compose.foundation.lazy.LazyListState as H_2
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList as q_2

class SettingsViewModel : ViewModel() {
    val _navigationEvents = q_2<String>()

    /**
     * The H_2 is created only on the first read of sharedState.value.
     */
    val sharedState = lazy { H_2(0, 0) }
}
