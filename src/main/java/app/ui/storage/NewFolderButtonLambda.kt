/*
 * Supplies the row content for the new-folder button in the file picker card: a create-folder icon
 * followed by its label.
 */
package app.ui.storage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.github.milerex.tts_server_android.R

/**
 * The icon has a null content description, which leaves the label text as the button's only
 * accessible name.
 */
val NewFolderButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.CreateNewFolder, contentDescription = null)
    Text(stringResource(R.string.new_folder))
}
