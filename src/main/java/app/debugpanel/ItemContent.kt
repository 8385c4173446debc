package app.debugpanel

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ItemContent(private val onClick: () -> Unit) {
  @Composable
  operator fun invoke(`$receiver`: LazyItemScope) {
      val modifier = Modifier.size(48.dp)
      // onClick is handed through unchanged, with SymbolRowComposables.titleLabel as content.
      IconButton(onClick, modifier, content = SymbolRowComposables.titleLabel)
  }
}
