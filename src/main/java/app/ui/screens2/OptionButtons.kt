/*
 * Builds the licences screen. LicencesScreen lays out a Scaffold with a title bar and back button,
 * a bottom row of settings lambdas, and the library list as its content. The list is drawn by
 * AboutLibraries' LibrariesContainer from the aboutlibraries raw resource text, which
 * rawResourceText reads, and its colors come from the current MaterialTheme color scheme.
 */
package app.ui.screens2

import com.github.milerex.tts_server_android.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.screen.SettingsScreenLambdas
import androidx.compose.ui.Modifier
import app.media.drm.CompositionUtils
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import com.mikepenz.aboutlibraries.ui.compose.m3.chipColors
import com.mikepenz.aboutlibraries.ui.compose.m3.libraryColors

/**
 * 选项页相关的 Composable lambda
 */

private val licencesTitleEntry: @Composable () -> Unit = {
    Text(
        text = CompositionUtils.getStringResource(R.string.usage_title)
    )
}

/**
 * Draws the settings icon but carries the localized back content description for accessibility.
 */
private val backIconEntry: @Composable () -> Unit = {
    Icon(
        imageVector = SettingsIcons.settings(),
        contentDescription = CompositionUtils.getStringResource(R.string.navigation_back_content_desc)
    )
}

/**
 * 依赖库列表，铺满并套用外层传入的内边距
 */
private val librariesEntry: @Composable (PaddingValues) -> Unit = { padding ->
    LibrariesContainer(
        rawResourceText(R.raw.aboutlibraries),
        modifier = Modifier.fillMaxSize().padding(padding),
        colors = LibraryDefaults.libraryColors(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.onBackground,
            LibraryDefaults.chipColors(MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimaryContainer)
        )
    )
}

/** The text of the raw resource [id]: the libraries list in the AboutLibraries JSON format. */
@Composable
fun rawResourceText(id: Int): String {
    // LocalContext.current has to be read in the composable body, because the remember block below
    // is not composable.
    val resources = LocalContext.current.resources
    // Keyed on id, so the raw file is read and decoded in full once per id and then reused across
    // recompositions; use closes the reader even if the read throws, and an unknown id throws from
    // openRawResource.
    return remember(id) { resources.openRawResource(id).bufferedReader().use { it.readText() } }
}

/**
 * The licences route: the title bar with its back button ([onBack]), the libraries the app uses,
 * and the app's name and copyright under them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LicencesScreen(onBack: () -> Unit) {
    // Scaffold passes its inner padding to librariesEntry, which applies it so the bars do not
    // cover the list.
    Scaffold(
        topBar = {
            TopAppBar(title = licencesTitleEntry, navigationIcon = { IconButton(onClick = onBack, content = backIconEntry) })
        },
        bottomBar = {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The three settings lambdas sit side by side, centered vertically with 8dp gaps.
                SettingsScreenLambdas.settingsIconLambda()
                SettingsScreenLambdas.settingsTitleLambda()
                SettingsScreenLambdas.settingsFooterLambda()
            }
        },
        content = librariesEntry,
    )
}
