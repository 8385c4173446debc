package app.settings2

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList

class SettingsViewModel : ViewModel() {
    val navigationEvents = SnapshotStateList<String>()

    /**
     * The LazyListState is created only on the first read of sharedState.value.
     */
    val sharedState = lazy { LazyListState(0, 0) }
}
