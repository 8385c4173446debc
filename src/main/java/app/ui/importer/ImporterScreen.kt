package app.ui.importer

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.milerex.tts_server_android.R

@Composable
fun ImporterScreen() {
    Text(
        text = stringResource(R.string.releases),
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.titleLarge,
    )
}
