package app.export.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Groups the title, confirm and cancel slot lambdas so dialogs can share the same labels.
 */
public object MenuComposables {
    public val titleComposable: @Composable () -> Unit = menuTitleText

    public val confirmComposable: @Composable RowScope.() -> Unit = confirmButtonLabel

    public val cancelComposable: @Composable RowScope.() -> Unit = actionButtonLabel
}
