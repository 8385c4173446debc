/*
 * Renders the symbol bar's item at a given index as a text button whose accessibility description
 * is the pair's label.
 */
package app.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.debugpanel.PairValueAction

/**
 * A symbol of the symbol bar: a button showing the pair's symbol (its first) and named by its label
 * (its second); a click sends the symbol. Kind 1 draws the symbol as it is, other kinds its first
 * character.
 */
class SymbolItemContent(
    private val pairs: List<Pair<String, String>>,
    private val onClick: (String) -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within pairs, or the lookup throws.
        val pair = pairs[index]
        // remember keeps one PairValueAction per onClick and pair, so the click handler stays the
        // same across recompositions until either of them changes.
        TextButton(
            onClick = remember(onClick, pair) { PairValueAction(onClick, pair) },
            modifier = Modifier.semantics { contentDescription = pair.second },
        ) {
            // For example, the pair ("->", "arrow") shows -> at kind 1 and - otherwise; an empty
            // symbol shows nothing.
            Text(if (kind == 1) pair.first else pair.first.take(1))
        }
    }
}
