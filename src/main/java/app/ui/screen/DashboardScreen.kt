/*
 * Lays out the dashboard: a header, a section row with an add button, and a bottom sheet held at
 * the bottom by a spacer. All of the content comes from the PrimaryScreenLambdas and
 * ListScreenLambdas holders. This function only arranges that content and supplies the theme
 * colour and the sheet state.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.lifecycle.LayoutColors
import app.lifecycle.LayoutColor
import sheet.state.BottomSheet
import sheet.state.SheetValue
import sheet.state.rememberBottomSheetState

/**
 * The dashboard route: the app's title, the overview with an add button ([onAdd] opens the item
 * route), and the data feed of saved items in a bottom sheet.
 */
@Composable
fun DashboardScreen(onAdd: () -> Unit) {
    // The sheet starts in its peeked state and is remembered here, so it keeps its position across
    // recompositions of this screen.
    val sheetState = rememberBottomSheetState(SheetValue.Peeked)
    // Everything below, the sheet included, reads a LayoutColor built from the theme's primary
    // colour.
    CompositionLocalProvider(LayoutColors.localLayoutColor provides LayoutColor(MaterialTheme.colorScheme.primary)) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PrimaryScreenLambdas.iconLambda()
                Column {
                    PrimaryScreenLambdas.titleLambda()
                    PrimaryScreenLambdas.subtitleLambda()
                }
            }
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ListScreenLambdas.sectionIconLambda()
                // Weight 1 lets the titles take the spare width, which pushes the add button to
                // the row's end.
                Column(Modifier.weight(1f)) {
                    ListScreenLambdas.listTitleLambda()
                    ListScreenLambdas.dashboardSubtitleLambda()
                }
                IconButton(onClick = onAdd, modifier = Modifier.testTag(ADD_TAG), content = ListScreenLambdas.listAddLambda)
            }
            // The spacer takes all the height the rows leave over, so the sheet is laid out at the
            // bottom of the screen.
            Spacer(Modifier.weight(1f))
            BottomSheet(sheetState, header = ListScreenLambdas.listHeaderLambda)
        }
    }
}

/** The test tag of the dashboard's add button, whose icon has no description. */
const val ADD_TAG = "dashboard_add"
