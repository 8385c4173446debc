package app.debugpanel

import S.b0_2
import S.h_2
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
) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // changedFlags always has its lowest bit set before J8.g_2.x; defaultFlags goes through
    // unchanged. Only p1 is used, as the composer.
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
      `$composer` = p1 as h_2,
      `$changed` = J8.g_2.x(changedFlags or 1),
      `$default` = J8.g_2.x(defaultFlags),
    )
    return Unit
  }
}
