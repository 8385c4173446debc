/*
 * Holds three parameterless composable lambdas that slot parameters can take as they are. Two show
 * text from string resources, looked up during composition so they follow the current
 * configuration, and one shows the filled Refresh icon.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/**
 * Composable content lambdas: two string-resource texts and one icon.
 */
object DialogContents {
    val TitleContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dialog_title))
    }

    val MessageContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dialog_message))
    }

    /**
     * A null description marks the icon as decorative, so screen readers skip it.
     */
    val LoadingContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
    }
}
