/*
 * Builds the settings route from the shared SettingsScreen slots: a top bar with the forwarder
 * toggle and a clear-web-data button, a config tab, and a web tab loading the forwarder's local
 * page. The clear button only raises a remembered flag; the confirmation dialog is composed while
 * that flag is true, and its buttons act on the same flag. The config tab's list state comes from
 * SettingsViewModel. Each menu keeps its own expanded flag, and the language menu's closing
 * triggers App.configurationChanged.
 */
package app.ui.screens2

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.locale.LocaleManager
import app.settings.AppSettings
import app.settings2.ClearWebDataAction
import app.settings2.OkButtonComposables
import app.settings2.SetFlagFalseAction
import app.settings2.SetFlagTrueAction
import app.settings2.SettingsComposables
import app.settings2.SettingsScreen
import app.settings2.SettingsSlots
import app.settings2.SettingsViewModel
import app.ui.settings.CloseMenuAction
import app.ui.settings.LocaleLabelContent
import app.ui.settings.LocaleMenuItems
import app.ui.settings.MenuContentWrapper
import app.ui.settings.MenuStateSetter
import app.ui.settings.ModeMenuItems
import app.ui.settings.ReportFalseAction
import app.ui.settings.SelectedModeLabel
import app.ui.settings.StateBooleanSetter
import com.github.milerex.tts_server_android.App
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.service.forwarder.system.SysTtsForwarderService

/** The page of the settings screen's web tab: the system TTS forwarder's own page. */
const val SETTINGS_WEB_URL = "http://127.0.0.1:${SysTtsForwarderService.DEFAULT_PORT}/"

/**
 * The settings route: the config tab (dark mode and language menus) and the web tab; the top bar
 * starts or stops the forwarder, and its other button asks before clearing the web page's data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSettingsScreen() {
    // The view model outlives configuration changes, so the config list keeps its scroll position
    // through sharedState.
    val viewModel = viewModel { SettingsViewModel() }
    val context = LocalContext.current
    // Plain remember, not rememberSaveable, so an open dialog is closed again after activity
    // recreation.
    val clearDialog = remember { mutableStateOf(false) }
    SettingsScreen(
        topBar = {
            TopAppBar(
                title = SettingsComposables.titleContent,
                actions = {
                    ForwarderAction()
                    IconButton(
                        onClick = SetFlagTrueAction(clearDialog),
                        modifier = Modifier.testTag("clear_web_data"),
                        content = SettingsSlots.cleaningIconContent,
                    )
                },
            )
        },
        configScreen = { SettingsConfig(viewModel.sharedState.value) },
        onGetUrl = { SETTINGS_WEB_URL },
    )
    // Dismissing outside the dialog and Cancel both use SetFlagFalseAction on the flag. OK hands
    // the same flag to ClearWebDataAction together with the context.
    if (clearDialog.value) {
        AlertDialog(
            onDismissRequest = SetFlagFalseAction(clearDialog),
            confirmButton = {
                TextButton(onClick = ClearWebDataAction(null, context, clearDialog), content = OkButtonComposables.okButtonContent)
            },
            dismissButton = {
                TextButton(onClick = SetFlagFalseAction(clearDialog)) { Text(stringResource(R.string.cancel)) }
            },
            icon = SettingsSlots.alertIconContent,
        )
    }
}

/**
 * Starts the system TTS forwarder on its port, whose page the web tab shows, or stops it when it
 * runs; the icon tells which.
 */
@Composable
private fun ForwarderAction() {
    val context = LocalContext.current
    // Read during composition, and the click lambda uses this captured value, so a click starts or
    // stops according to the state at the last recomposition.
    val running = SysTtsForwarderService.isRunning.value
    // Both paths use the same explicit intent for the service. Only starting adds the port extra,
    // set to the default port that SETTINGS_WEB_URL also uses.
    IconButton(onClick = {
        val intent = Intent(context, SysTtsForwarderService::class.java)
        if (running) context.stopService(intent)
        else context.startService(intent.putExtra(SysTtsForwarderService.EXTRA_PORT, SysTtsForwarderService.DEFAULT_PORT))
    }) {
        // Stop icon and label while running, play icon and start label otherwise.
        Icon(
            if (running) Icons.Filled.Stop else Icons.Filled.PlayArrow,
            contentDescription = stringResource(if (running) R.string.forwarder_stop else R.string.forwarder_start),
        )
    }
}

/** The config tab: the current dark mode and language, each opening its menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsConfig(listState: LazyListState) {
    val context = LocalContext.current
    // The list state belongs to the view model, so scrolling here persists with it.
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        item {
            // Each item keeps its own expanded flag, remembered inside the item, so the two menus
            // open independently.
            val expanded = remember { mutableStateOf(false) }
            // Taps on the anchor are reported through onExpandedChange, handled by MenuStateSetter
            // with this flag.
            ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = MenuStateSetter(expanded)) {
                // menuAnchor marks this list item as the anchor that the exposed menu positions
                // and sizes itself against; without it the box can't place the menu.
                ListItem(
                    headlineContent = { SelectedModeLabel(AppSettings.themeMode) },
                    modifier = Modifier.menuAnchor(),
                    leadingContent = { Icon(Icons.Filled.DarkMode, contentDescription = null) },
                )
                ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = CloseMenuAction(expanded)) {
                    MenuContentWrapper { ModeMenuItems(expanded, AppSettings.themeMode) }
                }
            }
        }
        item {
            val expanded = remember { mutableStateOf(false) }
            // Tag-to-Locale map read at composition; its keys and values are later paired by
            // position.
            val locales = LocaleManager.supportedLocales.value
            // A choice in the menu becomes the app's language as the menu closes; the running
            // screens then take it (App.configurationChanged).
            LaunchedEffect(expanded.value) { if (!expanded.value) App.configurationChanged() }
            // Because expanded starts false, the effect above also calls App.configurationChanged
            // whenever this item enters composition, not only after a choice. The Box lets the
            // DropdownMenu anchor to the list item.
            Box {
                ListItem(
                    // Read again for each configuration, which a new language changes.
                    headlineContent = { key(LocalConfiguration.current) { LocaleLabelContent(context) } },
                    modifier = Modifier.clickable { StateBooleanSetter(expanded)(true) },
                    leadingContent = { Icon(Icons.Filled.Language, contentDescription = null) },
                )
                // Dismissal goes through ReportFalseAction wrapping a StateBooleanSetter on the
                // same flag that the click opens. Labels and tags line up by index. For a map
                // holding only "en", the labels are the follow-system text and that locale's
                // display name, and the tags are "" and "en".
                DropdownMenu(expanded = expanded.value, onDismissRequest = ReportFalseAction(StateBooleanSetter(expanded))) {
                    // The first entry, an empty tag, goes back to following the system.
                    LocaleMenuItems(
                        listOf(stringResource(R.string.follow_system)) + locales.values.map { it.displayName },
                        context,
                        listOf("") + locales.keys,
                        expanded,
                    )
                }
            }
        }
    }
}
