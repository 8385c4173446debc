/*
 * Lays out the rule editor, the sample field with its symbol bar, and a result area, and opens a
 * symbol picker dialog on demand. All editing state belongs to the caller; the panel owns only
 * whether the picker and the result are showing. The result state is written both by a keyed
 * effect when transform or sample changes and by the sample field's change handler.
 */
package app.debugpanel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.StateAction
import app.labels.LabelHolder
import app.model.SymbolItem

/**
 * The replace-rule test panel: the rule's [name], what it replaces ([pattern]), its
 * [replacement] and whether that is a regular expression ([isRegex]); the sample text
 * ([sample]) with the symbol bar of [items] and the picker of [labels] (a picked symbol goes to
 * [onItemSelected]); [result] holds the sample as [transform] (the rule) replaces it, shown once Run
 * is pressed.
 */
@Composable
fun SymbolsPanel(
    result: MutableState<String>,
    selected: SymbolItem?,
    items: List<SymbolItem>,
    labels: List<String>,
    onItemSelected: (SymbolItem) -> Unit,
    name: String?,
    onNameChange: (String) -> Unit,
    pattern: String?,
    onPatternChange: (String) -> Unit,
    replacement: String?,
    onReplacementChange: (String) -> Unit,
    isRegex: Boolean,
    onIsRegexChange: (Boolean) -> Unit,
    sample: String,
    onSampleChange: (String) -> Unit,
    transform: ((String) -> String)? = null,
) {
    // Handed to the sample field's trailing icon and the bar's more button; while true, the picker
    // dialog is shown.
    val showPicker = remember { mutableStateOf(false) }
    // Starts false; while false AnimatedVisibilityContent is shown, and once true the result text
    // replaces it.
    val showResult = remember { mutableStateOf(false) }
    // A changed rule, or a sample changed from outside the field, is applied again.
    LaunchedEffect(transform, sample) {
        // With no transform the result keeps whatever was last written.
        if (transform != null) result.value = transform(sample)
    }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PickerComposables.titleLabel()
        // A null name shows as an empty field; typing still reports the new text to onNameChange.
        OutlinedTextField(name.orEmpty(), onNameChange, Modifier.fillMaxWidth(), label = PickerComposables.nameLabel)
        OutlinedTextField(pattern.orEmpty(), onPatternChange, Modifier.fillMaxWidth(), label = PickerComposables.patternLabel)
        OutlinedTextField(replacement.orEmpty(), onReplacementChange, Modifier.fillMaxWidth(), label = PickerComposables.replacementLabel)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(isRegex, onIsRegexChange)
            PickerComposables.checkBoxLabel(this)
        }
        PickerComposables.testTitle()
        // The handler is rebuilt only when onSampleChange or transform changes; a null transform
        // is passed on as the identity function.
        OutlinedTextField(
            sample,
            remember(onSampleChange, transform) { TextChangeHandler(onSampleChange, transform ?: { it }, result) },
            Modifier.fillMaxWidth(),
            label = PickerComposables.sampleLabel,
            trailingIcon = { ListSaver(0, showPicker)() },
        )
        // The map keeps the items' order; with duplicate symbols the later label wins, and a click
        // resolves back to the first item with that symbol.
        SymbolRow(
            LinkedHashMap(items.associate { it.symbol to it.label }),
            onClick = { symbol -> SelectionLambda(0, onItemSelected)(items.first { it.symbol == symbol }, symbol) },
            onMoreClick = remember { StateAction(showPicker, 2) },
        )
        // Shows the last selected symbol's label; nothing is drawn while selected is null.
        selected?.let { TextComposables(2, LabelHolder(it.label))() }
        // The AnimatedVisibility content and the result text are exclusive, and showResult picks
        // which one shows.
        AnimatedVisibility(!showResult.value) { AnimatedVisibilityContent(showResult)(this) }
        if (showResult.value) TextComposables(1, result)()
    }
    if (showPicker.value) {
        // Shared by dismissal, the cancel button and a pick, so each of them simply hides the
        // dialog.
        val close = { showPicker.value = false }
        AlertDialog(
            onDismissRequest = close,
            confirmButton = {},
            dismissButton = { TextButton(onClick = close, content = ButtonComposables.cancelLabel) },
            title = ButtonComposables.symbolBarTitle,
            icon = { TextComposables(0, showPicker)() },
            text = {
                LazyColumn(content = PickerListBuilder(labels.chunked(4)) { symbol ->
                    close()
                    // A symbol from the bar maps to its own item; any other symbol gets a new item
                    // labelled with the first picker label that starts with it, so "；" gets "；
                    // Semicolon". With no such label, first throws.
                    onItemSelected(items.firstOrNull { it.symbol == symbol } ?: SymbolItem(symbol, labels.first { it.startsWith(symbol) }))
                })
            },
        )
    }
}
