/*
 * Supplies the content of one lazy-list item: a fixed 48 dp square icon button that runs a
 * callback given by the caller.
 */
package app.debugpanel

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * SymbolRow builds one of these for its trailing item, passing its onMoreClick.
 */
internal class ItemContent(private val onClick: () -> Unit) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
      // onClick is handed through unchanged, with SymbolRowComposables.moreIcon as content.
      IconButton(onClick, Modifier.size(48.dp), content = SymbolRowComposables.moreIcon)
  }
}
