/*
 * Provides a shared button body, run in a RowScope, that shows the platform's built-in OK text.
 */
package app.settings2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object OkButtonComposables {

    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = android.R.string.ok))
    }
}
