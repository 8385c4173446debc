/*
 * Supplies the menu title as a Text loaded from a string resource.
 */
package app.export.menu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

public val menuTitleText: @Composable () -> Unit = {
    Text(stringResource(2131886131))
}
