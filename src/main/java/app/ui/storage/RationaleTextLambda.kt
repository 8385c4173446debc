/*
 * Shows the rationale_tips string resource as a single plain Text.
 */
package app.ui.storage

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.github.milerex.tts_server_android.R

val RationaleTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.rationale_tips))
}
