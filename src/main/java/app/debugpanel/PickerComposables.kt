/*
 * Collects the picker screen's composable slots as lambdas that are created once with the object.
 * Each lambda calls a content object that draws a label or an icon. The row-scoped entries,
 * checkBoxLabel and cancelLabel, pass their RowScope receiver on to the content they call. Callers
 * can therefore pass these properties as slot arguments instead of building new lambdas.
 */
package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object PickerComposables {
    internal val titleLabel: @Composable () -> Unit = { TitleTextContent() }
    internal val backIcon: @Composable () -> Unit = { BackIconContent() }
    internal val saveIcon: @Composable () -> Unit = { SaveIconContent() }
    internal val sampleLabel: @Composable () -> Unit = { SampleTextContent() }
    internal val nameLabel: @Composable () -> Unit = { NameTextContent() }
    internal val patternLabel: @Composable () -> Unit = { PatternTextContent() }
    internal val insertSymbolIcon: @Composable () -> Unit = { InsertSymbolIconContent() }
    internal val replacementLabel: @Composable () -> Unit = { ReplacementTextContent() }
    internal val insertSymbolDialogIcon: @Composable () -> Unit = { InsertSymbolDialogIconContent() }
    internal val checkBoxLabel: @Composable RowScope.() -> Unit = { CheckBoxLabelContent(this) }
    internal val testTitle: @Composable () -> Unit = { TestTextContent() }
    internal val runIcon: @Composable () -> Unit = { RunIconContent() }
    /**
     * Unlike ButtonComposables.cancelLabel, this slot draws ButtonLabelContent.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = { ButtonLabelContent(this) }
}
