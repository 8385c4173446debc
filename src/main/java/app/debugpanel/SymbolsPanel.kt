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
 * The replace-rule test panel: the rule's name ([title]), what it replaces ([hint]), its
 * [replacement][subtitle] and whether that is a regular expression ([enabled]); the sample text
 * ([placeholder]) with the symbol bar of [items] and the picker of [labels] (a picked symbol goes to
 * [onItemSelected]); [query] holds the sample as [transform] (the rule) replaces it, shown once Run
 * is pressed.
 */
@Composable
fun SymbolsPanel(
    query: MutableState<String>,
    selected: SymbolItem?,
    items: List<SymbolItem>,
    labels: List<String>,
    onItemSelected: (SymbolItem) -> Unit,
    title: String?,
    onTitleChange: (String) -> Unit,
    hint: String?,
    onHintChange: (String) -> Unit,
    subtitle: String?,
    onSubtitleChange: (String) -> Unit,
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    placeholder: String,
    onPlaceholderChange: (String) -> Unit,
    transform: ((String) -> String)? = null,
) {
    val showPicker = remember { mutableStateOf(false) }
    val showResult = remember { mutableStateOf(false) }
    // A changed rule, or a sample changed from outside the field, is applied again.
    LaunchedEffect(transform, placeholder) {
        if (transform != null) query.value = transform(placeholder)
    }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PickerComposables.titleLabel()
        OutlinedTextField(title.orEmpty(), onTitleChange, Modifier.fillMaxWidth(), label = PickerComposables.confirmButton)
        OutlinedTextField(hint.orEmpty(), onHintChange, Modifier.fillMaxWidth(), label = PickerComposables.hintLabel)
        OutlinedTextField(subtitle.orEmpty(), onSubtitleChange, Modifier.fillMaxWidth(), label = PickerComposables.backIcon)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(enabled, onEnabledChange)
            PickerComposables.checkBoxLabel(this)
        }
        PickerComposables.closeIcon()
        OutlinedTextField(
            placeholder,
            remember(onPlaceholderChange, transform) { TextChangeHandler(onPlaceholderChange, transform ?: { it }, query) },
            Modifier.fillMaxWidth(),
            label = PickerComposables.bodyLabel,
            trailingIcon = { ListSaver(0, showPicker)() },
        )
        SymbolRow(
            LinkedHashMap(items.associate { it.symbol to it.label }),
            onClick = { symbol -> SelectionLambda(0, onItemSelected)(items.first { it.symbol == symbol }, symbol) },
            onItemClick = remember { StateAction(showPicker, 2) },
        )
        selected?.let { TextComposables(2, LabelHolder(it.label))() }
        AnimatedVisibility(!showResult.value) { AnimatedVisibilityContent(showResult)(this) }
        if (showResult.value) TextComposables(1, query)()
    }
    if (showPicker.value) {
        val close = { showPicker.value = false }
        AlertDialog(
            onDismissRequest = close,
            confirmButton = {},
            dismissButton = { TextButton(onClick = close, content = ButtonComposables.thirdButtonLabel) },
            title = ButtonComposables.firstButtonLabel,
            icon = { TextComposables(0, showPicker)() },
            text = {
                LazyColumn(content = PickerListBuilder(labels.chunked(4)) { symbol ->
                    close()
                    onItemSelected(items.firstOrNull { it.symbol == symbol } ?: SymbolItem(symbol, labels.first { it.startsWith(symbol) }))
                })
            },
        )
    }
}
