/*
 * Button content lambda with a RowScope receiver whose label uses the same string resource id as
 * EntryDialogLambdas.dialogButtonLambda.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// 组件: TextButtonLambdas
object TextButtonLambdas {
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886179),
        )
    }
}
