/*
 * Holds one label lambda that calls TextComposable with the resolved list_add_button string.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import app.R
import app.media.drm.CompositionUtils
import app.lifecycle.TextComposable
import app.media.drm.CheckBoxScope

internal object CheckBoxScreenLambdas {

    /**
     * It can run only with a CheckBoxScope receiver.
     */
    val labelLambda: (@Composable CheckBoxScope.() -> Unit) = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.list_add_button)
        )

    }
}
