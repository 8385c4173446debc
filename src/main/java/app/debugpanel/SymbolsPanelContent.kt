package app.debugpanel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState as b0_2
import app.model.SymbolItem

/**
 * Holds every SymbolsPanel argument so the panel can be run again with the same inputs.
 */
internal class SymbolsPanelContent(
  private val query: b0_2<String>,
  private val selected: SymbolItem?,
  private val items: List<SymbolItem>,
  private val labels: List<String>,
  private val onItemSelected: (SymbolItem) -> Unit,
  private val title: String?,
  private val onTitleChange: (String) -> Unit,
  private val hint: String?,
  private val onHintChange: (String) -> Unit,
  private val subtitle: String?,
  private val onSubtitleChange: (String) -> Unit,
  private val enabled: Boolean,
  private val onEnabledChange: (Boolean) -> Unit,
  private val placeholder: String,
  private val onPlaceholderChange: (String) -> Unit,
  private val transform: ((String) -> String)?,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) {
  @Composable
  operator fun invoke() {
    // Every argument is passed, so changedFlags and defaultFlags are not needed any more.
    SymbolsPanel(
      query = query,
      selected = selected,
      items = items,
      labels = labels,
      onItemSelected = onItemSelected,
      title = title,
      onTitleChange = onTitleChange,
      hint = hint,
      onHintChange = onHintChange,
      subtitle = subtitle,
      onSubtitleChange = onSubtitleChange,
      enabled = enabled,
      onEnabledChange = onEnabledChange,
      placeholder = placeholder,
      onPlaceholderChange = onPlaceholderChange,
      transform = transform,
    )
    return Unit
  }
}
