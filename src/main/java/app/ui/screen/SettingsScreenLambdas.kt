/*
 * Provides composable slots for the settings screen as shared lambda vals: a title and a footer
 * passed to TextComposable, and section and folder icons passed to IconComposable with content
 * description strings.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.R
import app.media.drm.CompositionUtils
import app.icons.FolderIcons
import app.icons.SectionIcons
import app.lifecycle.IconComposable
import app.lifecycle.TextComposable

internal object SettingsScreenLambdas {

    val settingsTitleLambda : @Composable () -> Unit = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.app_brand)
        )
    }

    /**
     * Uses the same icon and description as ListScreenLambdas.sectionIconLambda.
     */
    val settingsSectionLambda : @Composable () -> Unit =  {
        IconComposable(
            imageVector = SectionIcons.icon(),
            contentDescription =CompositionUtils.getStringResource(R.string.content_description_section_icon)
        )
    }

    /**
     * Both icons here carry descriptions, unlike the icons in PrimaryScreenLambdas.
     */
    val settingsIconLambda : @Composable () -> Unit  = {
        IconComposable(
            imageVector = FolderIcons.icon(),
            contentDescription = CompositionUtils.getStringResource(R.string.content_description_folder)
        )
    }

    val settingsFooterLambda  : @Composable () -> Unit = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.app_copyright)
        )
    }
}
