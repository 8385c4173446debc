package app.debugpanel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import app.items.SymbolItemContent
import app.lists.IndexedContentType

@Composable
fun SymbolRow(
  symbols: LinkedHashMap<String, String>,
  onClick: (String) -> Unit,
  onItemClick: () -> Unit = EmptyAction,
) {
  val fillMod = androidx.compose.foundation.layout.e_2.a
  Column(verticalArrangement = A.b_2.c, horizontalAlignment = e0.b_2.a_2.l) {
    Divider(modifier = fillMod)
    LazyRow(modifier = fillMod) {
      // Pairs keep the map's insertion order, since symbols is a LinkedHashMap.
      val pairs = symbols.toList()
      items(pairs.size, null, IndexedContentType(pairs, 1), a0.a_2(-1091073711, true, SymbolItemContent(pairs, onClick, 1)))
      // A single extra item always follows the symbol entries, running onItemClick.
      item(null, null, a0.a_2(-600086371, true, ItemContent(onItemClick)))
    }
  }
}
