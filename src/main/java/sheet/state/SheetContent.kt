/*
 * Reads the item list from the repository that AppContainer.instance() returns and lays it out in
 * a vertically scrolling column, with rows spaced 8 dp apart.
 */
package sheet.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.AppContainer
import app.ui.screen.ListScreenLambdas

/** The sheet's body: the saved items, each with its edit-note icon, or the empty label. */
@Composable
fun SheetContent() {
    val items = AppContainer.instance().repository().items
    Column(Modifier.padding(horizontal = 16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The empty label and the loop do not exclude each other; an empty list simply draws no
        // rows.
        if (items.isEmpty()) ListScreenLambdas.listEmptyLambda()
        items.forEach { item ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ListScreenLambdas.editNoteVectorLambda()
                Column {
                    Text(item.title)
                    // A second line appears only for non-empty text, so an item with the default
                    // empty text shows just its title.
                    if (item.text.isNotEmpty()) Text(item.text)
                }
            }
        }
    }
}
