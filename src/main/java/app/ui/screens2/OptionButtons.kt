package app.ui.screens2

import com.github.milerex.tts_server_android.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.media.drm.CompositionUtils as EditorUtils
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.m3.LibraryDefaults

/**
 * 选项页相关的 Composable lambda
 */

private val optionTitleEntry: @Composable () -> Unit = {
    Text(
        text = EditorUtils.getStringResource(R.string.usage_title)
    )
}

/**
 * The description comes from a string resource, so screen readers announce it in the app's
 * language.
 */
private val optionIconEntry: @Composable () -> Unit = {
    Icon(
        imageVector = SettingsIcons.settings(),
        contentDescription = EditorUtils.getStringResource(R.string.navigation_back_content_desc)
    )
}

/**
 * 依赖库列表，铺满并套用外层传入的内边距
 */
private val optionCardEntry: @Composable (PaddingValues) -> Unit = { padding ->
    LibrariesContainer(
        modifier = Modifier.fillMaxSize().padding(padding),
        colors = LibraryDefaults.libraryColors(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.onBackground,
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimaryContainer
        )
    )
}
