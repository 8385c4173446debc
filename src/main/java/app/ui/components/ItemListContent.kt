/*
 * Passes a row scope, the title and icon arrays, the selected index, two colors and a style to
 * OptionContent unchanged.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
/**
 * 받은 인자를 그대로 [OptionContent]에 전달합니다.
 */
internal fun ItemListContent(
    scope: RowScope,
    titles: Array<String>,
    icons: Array<Painter>,
    selectedIndex: Int,
    contentColor: Color,
    containerColor: Color,
    style: ItemListStyle,
) {
    // The arguments are given in the same order as the parameters.
    OptionContent(scope, titles, icons, selectedIndex, contentColor, containerColor, style)
}
