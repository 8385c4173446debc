/*
 * Builds the export dropdown menu and the four dialogs its items can open. Each dialog's
 * visibility is a remembered flag held at function level, outside the DropdownMenu content, so a
 * dialog keeps showing after the menu collapses. Each dialog's dismiss callback clears its own
 * flag. The toggle rows bind to Preferences state, so a check change is stored and also redraws
 * the row. Several items call onDismissRequest, or receive it, so the caller can close the menu.
 */
package app.export.menu

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
public fun showExportMenu(
    popupExpanded: Boolean,
    onDismissRequest: () -> Unit,
    onExportAll: () -> Unit
): Unit {
    // There is one flag per dialog; setting one to true makes the next recomposition draw that
    // dialog through the checks below.
    val showAboutDialog: MutableState<Boolean> = remember { mutableStateOf(value = false) }
    val showGainsDialog = remember { mutableStateOf(false) }
    val showPlayerDialog = remember { mutableStateOf(false) }
    val showOptionsDialog = remember { mutableStateOf(false) }
    // These dialogs sit before DropdownMenu and outside its content, so they stay on screen even
    // when popupExpanded turns false.
    if (showAboutDialog.value) AboutExportDialog(onDismissRequest = { showAboutDialog.value = false })
    if (showGainsDialog.value) GainsDialog(onDismissRequest = { showGainsDialog.value = false })
    if (showPlayerDialog.value) InternalPlayerDialog(onDismissRequest = { showPlayerDialog.value = false })
    if (showOptionsDialog.value) OptionsDialog(onDismissRequest = { showOptionsDialog.value = false })
    val host: Context = LocalContext.current
    // Fails fast when the menu is not hosted in a ComponentActivity.
    val hostActivity: ComponentActivity = remember {
        // Because the cast sits inside remember, it is checked once, when this function first
        // enters composition, and not on every recomposition.
        host as? ComponentActivity
            ?: throw IllegalStateException(
                "Context is not a ComponentActivity"
            )
    }
    DropdownMenu(
        expanded = popupExpanded,
        onDismissRequest = onDismissRequest
    ) {
        // remember keeps the holder that Preferences.isSplit returns on first composition.
        // Assigning isSplit writes through that holder, and the new value comes back as enabled on
        // the next recomposition.
        var isSplit by remember { Preferences.isSplit }
        MenuTextButton(
            onClick = { isSplit = it },
            labelContent = ExportMenuComposables.splitText,
            enabled = isSplit,
            leadingIcon = ExportMenuComposables.splitIcon
        )
        var isMultiVoice by remember { Preferences.isMultiVoice }
        MenuTextButton(
            onClick = { isMultiVoice = it },
            labelContent = ExportMenuComposables.multiVoiceText,
            enabled = isMultiVoice,
            leadingIcon = ExportMenuComposables.multiVoiceIcon
        )
        HorizontalDivider()
        var isInternalPlayer by remember { Preferences.isInternalPlayer }
        // Unlike the two toggles above, clicking this row opens the player dialog, and only the
        // check change writes isInternalPlayer.
        MenuTextButton(
            onClick = { showPlayerDialog.value = true },
            onCheckedChange = { isInternalPlayer = it },
            labelContent = ExportMenuComposables.internalPlayerText,
            enabled = isInternalPlayer,
            leadingIcon = ExportMenuComposables.internalPlayerIcon
        )
        DropdownMenuItem(
            text = ExportMenuComposables.optionsText,
            onClick = { showOptionsDialog.value = true },
            leadingIcon = ExportMenuComposables.optionsIcon
        )
        DropdownMenuItem(
            text = ExportMenuComposables.aboutText,
            onClick = { showAboutDialog.value = true },
            leadingIcon = ExportMenuComposables.aboutIcon
        )
        HorizontalDivider()
        // Click handlers here are built from the dismiss callback and the LocalContext host, and
        // are constructed again on each recomposition.
        DropdownMenuItem(
            text = ExportMenuComposables.ttsSettingsText,
            onClick = TtsSettingsClick(onDismissRequest, host),
            leadingIcon = ExportMenuComposables.ttsSettingsIcon
        )
        DropdownMenuItem(
            text = ExportMenuComposables.appInfoText,
            onClick = AppInfoClick(onDismissRequest, host),
            leadingIcon = ExportMenuComposables.appInfoIcon
        )
        // Unlike the toggles above, this reads the Preferences state directly on each
        // recomposition and writes through openAfterExportSetter.
        MenuTextButton(
            onClick = OpenAfterExportClick(onDismissRequest, host),
            onCheckedChange = openAfterExportSetter,
            labelContent = ExportMenuComposables.openAfterExportText,
            enabled = Preferences.openAfterExport.state.value,
            leadingIcon = ExportMenuComposables.openAfterExportIcon
        )
        HorizontalDivider()
        // The menu is dismissed before the flag is raised; the dialog still appears because it is
        // drawn outside DropdownMenu.
        DropdownMenuItem(
            text = ExportMenuComposables.gainsText,
            onClick = {
                onDismissRequest()
                showGainsDialog.value = true
            },
            leadingIcon = ExportMenuComposables.gainsIcon
        )
        // Closes the menu, then hands control to the caller's export action; no exporting happens
        // in this function.
        DropdownMenuItem(
            text = ExportMenuComposables.exportAllText,
            onClick = {
                onDismissRequest()
                onExportAll()
            },
            leadingIcon = ExportMenuComposables.exportAllIcon
        )
    }
}
