/*
 * Builds the slot contents of the export menu and the about dialog once, as composable lambdas
 * held in object fields, so every opening reuses the same lambda instances. The text helper
 * resolves its string only when the lambda is composed, not when the field is created, so labels
 * follow the current locale and configuration.
 */
package app.export.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallSplit
import androidx.compose.material.icons.filled.AppSettingsAlt
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.github.milerex.tts_server_android.R

/**
 * Only the resource id is captured and stringResource runs inside the lambda, so these fields can
 * be created outside composition.
 */
private fun text(id: Int): @Composable () -> Unit = { Text(stringResource(id)) }

/**
 * A null contentDescription leaves the icon out of accessibility descriptions.
 */
private fun icon(vector: ImageVector): @Composable () -> Unit = { Icon(vector, contentDescription = null) }

/** The labels and leading icons of the export menu's items. */
object ExportMenuComposables {
    val splitText = text(R.string.export_split)
    val splitIcon = icon(Icons.AutoMirrored.Filled.CallSplit)
    val multiVoiceText = text(R.string.export_multi_voice)
    val multiVoiceIcon = icon(Icons.Filled.Mic)
    val internalPlayerText = text(R.string.export_internal_player)
    val internalPlayerIcon = icon(Icons.Filled.PlayCircle)
    /**
     * The options item reuses menuTitleText instead of a string resource of its own.
     */
    val optionsText = menuTitleText
    val optionsIcon = icon(Icons.Filled.Tune)
    val aboutText = text(R.string.export_about)
    val aboutIcon = icon(Icons.Filled.Info)
    val ttsSettingsText = text(R.string.export_tts_settings)
    val ttsSettingsIcon = icon(Icons.Filled.RecordVoiceOver)
    val appInfoText = text(R.string.export_app_info)
    val appInfoIcon = icon(Icons.Filled.AppSettingsAlt)
    val openAfterExportText = text(R.string.export_open_after)
    val openAfterExportIcon = icon(Icons.Filled.OpenInNew)
    val gainsText = text(R.string.export_gains)
    val gainsIcon = icon(Icons.Filled.FileUpload)
    val exportAllText = text(R.string.export_all)
    val exportAllIcon = icon(Icons.Filled.SelectAll)
}

/** The slots of the dialog that explains the export. */
object AboutDialogComposables {
    val titleContent = text(R.string.export_about)
    val textContent = text(R.string.export_about_text)
}
