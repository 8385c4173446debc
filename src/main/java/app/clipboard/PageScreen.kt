/*
 * Keeps one PageState in remembered Compose state and draws the screen from it. onChange, handed
 * to the updaters and to the paste and clear actions, swaps in a whole new PageState. Name and
 * field edits go through PageNameUpdater and PageFieldUpdater with the new text and the value on
 * screen, while message edits copy the state directly. A single menuShown flag opens the dropdown
 * and is passed to the copy, paste and dismiss actions.
 */
package app.clipboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.page.PageState

/**
 * The page screen: the page's name and field, which the updaters change only at stage 4, its
 * message with a clear button, and a menu that copies the page to the clipboard as JSON or pastes
 * one from it.
 */
@Composable
fun PageScreen() {
    val context = LocalContext.current
    val page = remember { mutableStateOf(PageState()) }
    // Remembered so the updaters and actions keep one stable callback. It swaps in the given
    // PageState whole, so a caller changing one field must copy the rest from the current state.
    val onChange: (PageState) -> Unit = remember { { page.value = it } }
    val menuShown = remember { mutableStateOf(false) }
    val nameUpdater = remember { PageNameUpdater(onChange, page) }
    val fieldUpdater = remember { PageFieldUpdater(onChange, page) }
    // Read once per composition, and the name and field lambdas capture this snapshot. For
    // example, typing c after "ab" calls nameUpdater("abc", "ab").
    val data = page.value.pageData
    Column(Modifier.padding(16.dp)) {
        Box(Modifier.align(Alignment.End)) {
            IconButton(onClick = { menuShown.value = true }) {
                Icon(Icons.Filled.ContentPaste, contentDescription = stringResource(R.string.page_clipboard))
            }
            // Copy and paste close the menu before they run; a tap outside closes it too.
            DropdownMenu(menuShown.value, onDismissRequest = remember { ResetFlagAction(menuShown) }) {
                // Built without remember, so each recomposition makes a new copy action holding
                // the current context.
                DropdownMenuItem(text = { Text(stringResource(R.string.page_copy)) }, onClick = CopyPageAction(context, menuShown, page))
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.page_paste)) },
                    onClick = PastePageAction(context, this, menuShown, onChange, page),
                )
            }
        }
        OutlinedTextField(
            data.name, onValueChange = { nameUpdater(it, data.name) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.page_name)) },
        )
        OutlinedTextField(
            data.field, onValueChange = { fieldUpdater(it, data.field) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.page_field)) },
        )
        // Unlike the lambdas above, this reads page.value when the text changes, so the copy keeps
        // the name and field the state holds at that moment.
        OutlinedTextField(
            page.value.message, onValueChange = { onChange(page.value.copy(message = it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.page_message)) },
            trailingIcon = {
                IconButton(onClick = remember { ClearPageAction(onChange, page) }) {
                    Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.page_clear))
                }
            },
        )
    }
}
