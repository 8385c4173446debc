/*
 * Provides four fixed composable slots for the primary screen: two pass resolved strings to
 * TextComposable, and two pass icons from PrimaryIcons and SecondaryIcons to IconComposable
 * without content descriptions.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.R
import app.media.drm.CompositionUtils
import app.icons.PrimaryIcons
import app.icons.SecondaryIcons
import app.lifecycle.IconComposable
import app.lifecycle.TextComposable

internal object PrimaryScreenLambdas {
    /**
     * Uses app_brand, the same string as SettingsScreenLambdas.settingsTitleLambda.
     */
    val titleLambda : @Composable () -> Unit =  {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.app_brand)
        )
    }
    val iconLambda : @Composable () -> Unit = {
        IconComposable(
            imageVector = PrimaryIcons.icon(),
            contentDescription = null
        )
    }
    val subtitleLambda : @Composable () -> Unit = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.app_title)
        )
    }
    val actionLambda : @Composable () -> Unit = {
        IconComposable(
            imageVector = SecondaryIcons.icon(),
            contentDescription = null
        )
    }
}
