package app.settings2

import B.H_2
import M4.c_2
import androidx.lifecycle.ViewModel
import c0.q_2

class SettingsViewModel : ViewModel() {
    val _navigationEvents = q_2<c_2>()

    /**
     * The H_2 is created only on the first read of sharedState.value.
     */
    val sharedState = lazy { H_2(0, 0) }
}
