package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each slot is stored once as a property, so every caller gets the same lambda instance rather
 * than a new one per call.
 */
object PickerComposables {
    internal val titleLabel: @Composable () -> Unit = { TitleTextContent() }
    internal val cancelButton: @Composable () -> Unit = { CancelIconContent() }
    internal val helpIcon: @Composable () -> Unit = { HelpIconContent() }
    internal val bodyLabel: @Composable () -> Unit = { BodyTextContent() }
    internal val confirmButton: @Composable () -> Unit = { HintTextContent() }
    internal val hintLabel: @Composable () -> Unit = { SubtitleTextContent() }
    internal val subtitleLabel: @Composable () -> Unit = { BackIconContent() }
    internal val backIcon: @Composable () -> Unit = { FooterTextContent() }
    internal val footerLabel: @Composable () -> Unit = { CloseIconContent() }
    /**
     * Takes a RowScope receiver so it fits Row-scoped content slots. The scope is only forwarded.
     */
    internal val checkBoxLabel: @Composable RowScope.() -> Unit = { CheckBoxLabelContent(this) }
    internal val closeIcon: @Composable () -> Unit = { ConfirmTextContent() }
    internal val primaryIcon: @Composable () -> Unit = { IconButtonContent() }
    internal val secondaryIcon: @Composable RowScope.() -> Unit = { ButtonLabelContent(this) }
}
