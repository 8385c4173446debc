// Stand-in for androidx.compose.ui.unit.DisableNonLinearFontScalingInCompose (ui-unit for Android),
// which the desktop jars lack: the switch that turns Android's non-linear font scaling off.
package androidx.compose.ui.unit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

var DisableNonLinearFontScalingInCompose by mutableStateOf(false)
