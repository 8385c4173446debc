/*
 * Supplies reset-button content for a row scope: a Text showing one fixed string resource.
 */
package app.export.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

public val resetButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886666))
}
