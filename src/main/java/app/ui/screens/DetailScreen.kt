/*
 * Edits a DetailData's title and text in two outlined fields and offers a checkbox that saves the
 * edited copy. The field states and the added flag are remembered keyed on data, so passing a
 * different item resets both fields to its values and clears the flag. The checkbox is enabled
 * only while nothing has been added and the title has non-blank text. Once added is set, the
 * checkbox is passed as checked and disabled for that item.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.DetailData
import app.state.MutableStateHolder
import app.ui.screen.CheckBoxRow
import app.ui.screen.CheckBoxScreenLambdas
import app.ui.screen.SetFlagAction

/**
 * Edits [data]'s title and text; ticking "add to list" hands the edited item to [onSave] once,
 * after which the box stays ticked.
 */
@Composable
fun DetailScreen(data: DetailData, onSave: (DetailData) -> Unit) {
    // The field lambdas write these on each keystroke. The DetailData given to onSave is built
    // from them, not from data.
    var title by remember(data) { mutableStateOf(data.title) }
    var text by remember(data) { mutableStateOf(data.text) }
    val added = remember(data) { MutableStateHolder(false) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = ScreenContents.SectionTitleTextContent)
        OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = ScreenContents.CaptionTextContent)
        CheckBoxRow(
            checked = added.value,
            enabled = !added.value && title.isNotBlank(),
            onChecked = SetFlagAction(added) { onSave(DetailData(title, text)) },
            label = CheckBoxScreenLambdas.labelLambda,
        )
    }
}
