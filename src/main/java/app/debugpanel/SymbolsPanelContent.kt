/*
 * Holds every value that a SymbolsPanel call needs and makes that call again whenever it is
 * invoked. This lets the panel be composed from a composable with no parameters.
 */
package app.debugpanel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.SymbolItem

/**
 * Each value and its callback travel together, for example pattern with onPatternChange. The panel
 * shows the value and reports edits through the callback. All fields are vals, so new values need
 * a new instance.
 */
internal class SymbolsPanelContent(
  private val result: MutableState<String>,
  private val selected: SymbolItem?,
  private val items: List<SymbolItem>,
  private val labels: List<String>,
  private val onItemSelected: (SymbolItem) -> Unit,
  private val name: String?,
  private val onNameChange: (String) -> Unit,
  private val pattern: String?,
  private val onPatternChange: (String) -> Unit,
  private val replacement: String?,
  private val onReplacementChange: (String) -> Unit,
  private val isRegex: Boolean,
  private val onIsRegexChange: (Boolean) -> Unit,
  private val sample: String,
  private val onSampleChange: (String) -> Unit,
  private val transform: ((String) -> String)?,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) {
  /**
   * The nullable name, pattern, replacement and transform are forwarded exactly as they are,
   * including when they are null.
   */
  @Composable
  operator fun invoke() {
    // Every argument is passed, so changedFlags and defaultFlags are not needed any more.
    SymbolsPanel(
      result = result,
      selected = selected,
      items = items,
      labels = labels,
      onItemSelected = onItemSelected,
      name = name,
      onNameChange = onNameChange,
      pattern = pattern,
      onPatternChange = onPatternChange,
      replacement = replacement,
      onReplacementChange = onReplacementChange,
      isRegex = isRegex,
      onIsRegexChange = onIsRegexChange,
      sample = sample,
      onSampleChange = onSampleChange,
      transform = transform,
    )
    // The explicit Unit matches the Unit result of this function and changes no behaviour.
    return Unit
  }
}
