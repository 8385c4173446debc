package app.media.drm

import androidx.compose.foundation.layout.RowScope

/** The receiver of a checkbox row's label: the row beside the box. */
class CheckBoxScope(row: RowScope) : RowScope by row
