package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * A clickable list entry.
 */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
