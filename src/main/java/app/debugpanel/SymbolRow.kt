/*
 * Lays out a full-width divider above a horizontally scrolling row of symbol entries, followed by
 * one trailing more button. Each entry's content comes from SymbolItemContent with onClick.
 */
package app.debugpanel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.items.SymbolItemContent
import app.lists.IndexedContentType

@Composable
fun SymbolRow(
  symbols: LinkedHashMap<String, String>,
  onClick: (String) -> Unit,
  onMoreClick: () -> Unit = EmptyAction,
) {
  val fillMod = Modifier.fillMaxWidth()
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Divider(modifier = fillMod)
    LazyRow(modifier = fillMod) {
      // LinkedHashMap iterates in insertion order, so the pairs appear in the order the caller put
      // them in.
      val pairs = symbols.toList()
      // The key is null, so each item is keyed by its index. Index i draws pairs[i].
      items(pairs.size, null, IndexedContentType(pairs, 1)) { SymbolItemContent(pairs, onClick, 1)(this, it) }
      // A single extra item always follows the symbol entries, running onMoreClick.
      item(null, null) { ItemContent(onMoreClick)(this) }
    }
  }
}
