/*
 * Groups the menu's title, reset and close labels under one object, so callers reach these
 * top-level lambdas by one name.
 */
package app.export.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

public object MenuComposables {
    public val titleComposable: @Composable () -> Unit = menuTitleText

    public val resetComposable: @Composable RowScope.() -> Unit = resetButtonLabel

    public val closeComposable: @Composable RowScope.() -> Unit = closeButtonLabel
}
