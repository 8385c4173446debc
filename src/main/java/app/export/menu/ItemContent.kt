package app.export.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import entries.Entry
import handlers.PairClick
import options.Option
import options.OptionClick

class ItemContent(
    @JvmField val items: List<Any?>,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
    ) {

    /**
     * Three layouts share this class, chosen by kind: 1 renders Pair rows, 0 renders Entry rows
     * (as built by ListBuilder) and any other value renders Option rows.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val emptyModifier = Modifier
        val horizontalAlignment = Alignment.Start
        val verticalAlignment = Alignment.CenterVertically

        when {
            kind == 1 -> {
                    // The index goes straight into items, so an index past the list end throws. The
                    // cast fails when kind and the element type do not match.
                    val pair = items[index] as Pair<*, *>
                    val title = pair.first as String
                    val clippedModifier = emptyModifier.clip(MaterialTheme.shapes.medium)
                    // The interaction source is created only when the slot still holds
                    // nothing (remember), so later passes reuse the same instance.
                    val interactionSource = remember { MutableInteractionSource() }
                    val ripple = ripple(true)
                    val onSelect = callback as (Any?) -> Unit
                    // Both checks run, so the PairClick is rebuilt whenever either the callback or
                    // the pair changes. Otherwise the remembered click would keep stale values.
                    val onClick = remember(onSelect, pair) { PairClick(onSelect, pair) }
                    val clickable = clippedModifier.clickable(interactionSource, ripple, onClick = onClick)
                    Text(title, clickable.sizeIn(minWidth = 48.dp, minHeight = 48.dp).wrapContentHeight(verticalAlignment), textAlign = TextAlign.Center)
            }
            kind != 0 -> {
                    val item = items[index] as Option
                    // The click is built on every pass, not remembered, and carries both the index
                    // and the Option.
                    val onClick = OptionClick(callback as SnapshotStateList<Option>, index, item)
                    val baseModifier = Modifier.fillMaxWidth().minimumInteractiveComponentSize().clip(MaterialTheme.shapes.small)
                    val clickableModifier = baseModifier.clickable(role = Role.Checkbox, onClick = onClick)
                    val paddedModifier = clickableModifier.padding(vertical = 4.dp)
                    Row(paddedModifier) {
                    Icon(item.icon, null, Modifier.align(verticalAlignment))
                    val columnModifier = emptyModifier.padding(start = 4.dp)
                    Column(columnModifier, Arrangement.Top, horizontalAlignment) {
                    val typography = MaterialTheme.typography
                    val titleStyle = typography.titleMedium
                    Text(item.title, style = titleStyle)
                    val summaryStyle = typography.bodyMedium
                    Text(item.summary, style = summaryStyle)
                    }
                    }
            }
            else -> {
                    val item = items[index] as Entry
                    val minimumSize = Modifier.minimumInteractiveComponentSize()
                    val sizedModifier = Modifier.fillMaxWidth().then(minimumSize)
                    val baseModifier = sizedModifier.clip(MaterialTheme.shapes.small)
                    val interactionSource = remember { MutableInteractionSource() }
                    // Unlike kind 1, this ripple is unbounded.
                    val ripple = ripple(false)
                    // Here the click is built on every pass, while the interaction source is
                    // remembered.
                    val clickableModifier = baseModifier.clickable(interactionSource, ripple, onClick = ParamsClickAction(item, callback as (Entry) -> Unit))
                    val paddedModifier = clickableModifier.padding(vertical = 4.dp)
                    Column(paddedModifier, Arrangement.Top, horizontalAlignment) {
                    val horizontalPadding = 8.0f
                    // Title and summary each get their own 8.0f-padded modifier. Only summaryStyle
                    // differs from the Option branch: it uses bodySmall rather than bodyMedium.
                    val titleModifier = emptyModifier.padding(horizontal = horizontalPadding.dp)
                    val typography = MaterialTheme.typography
                    val titleStyle = typography.titleMedium
                    Text(item.title, titleModifier, style = titleStyle)
                    val summaryModifier = emptyModifier.padding(horizontal = horizontalPadding.dp)
                    val summaryStyle = typography.bodySmall
                    Text(item.summary, summaryModifier, style = summaryStyle)
                    }
            }
        }
    }
}
