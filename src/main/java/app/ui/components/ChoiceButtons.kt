/*
 * Builds a segmented row of outlined buttons in which at most one index is marked selected, with
 * each button's label and icon read from arrays shared by the whole row. ChoiceButtons works out
 * each button's corners, colours and offset and hands them to OptionButton, which wraps an
 * OutlinedButton around OptionContent. OptionContent scans every entry of both arrays to choose
 * text only, icon only or one of ChoiceLayout's icon-and-text arrangements, and all of these draw
 * through OptionIcon and OptionText. A click reports only its index, so the caller owns the
 * selection and must pass it back as selectedIndex for the highlight to move.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Placeholder painter that marks a button without an icon
private val noIconPainter = ColorPainter(Color.Transparent)

/**
 * Draws count outlined buttons in one row. selectedIndex marks at most one of them, and a value
 * outside 0 until count selects none. texts and icons are read by button index, so each needs at
 * least count entries.
 */
@Composable
public fun ChoiceButtons(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    selectedContainerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    unselectedContainerColor: Color = Color.Unspecified,
    selectedContentColor: Color = MaterialTheme.colorScheme.onBackground,
    unselectedContentColor: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f),
    selectedIconColor: Color = selectedContentColor,
    unselectedIconColor: Color = unselectedContentColor,
    borderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    texts: Array<String> = Array(count) { "" },
    icons: Array<Painter> = Array(count) { ColorPainter(Color.Transparent) },
    shape: CornerBasedShape = MaterialTheme.shapes.extraLarge,
    borderWidth: Dp = 1.dp,
    border: BorderStroke = BorderStroke(borderWidth, SolidColor(borderColor)),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    enabled: Boolean = true,
    minHeight: Dp = 40.dp,
    layout: ChoiceLayoutKind = ChoiceLayoutKind.Start,
    onButtonClick: (Int) -> Unit,
) {
    // focusGroup makes keyboard and programmatic focus moves visit these buttons before leaving
    // the row.
    Row(
        modifier = modifier.focusGroup(),
    ) {
        // A zero-sized corner squares off the edges where neighbouring buttons meet.
        val square = CornerSize(0)
        // A count of zero draws an empty row. Each pass passes the index down rather than the
        // entry, so OptionContent can still look at the whole row.
        for (index in 0 until count) {
            // Only the outer edges of the first and last button keep their rounded corners
            val buttonShape = when (index) {
                // The count == 1 test must come first, because a lone button is both first and
                // last and keeps all four corners. With count 3, index 0 keeps its start corners,
                // index 1 is square all round and index 2 keeps its end corners.
                0 -> if (count == 1) shape else shape.copy(topEnd = square, bottomEnd = square)
                count - 1 -> shape.copy(topStart = square, bottomStart = square)
                else -> shape.copy(all = square)
            }
            // This is plain equality with the index, so a negative selectedIndex such as -1 never
            // matches and leaves every button unselected.
            val isSelected = selectedIndex == index
            val containerColor = if (isSelected) selectedContainerColor else unselectedContainerColor
            val contentColor = if (isSelected) selectedContentColor else unselectedContentColor
            val iconColor = if (isSelected) selectedIconColor else unselectedIconColor
            // Neighbouring buttons overlap by the border width so borders are not doubled
            val overlap = borderWidth * -index

            // The offset moves button i left by i border widths. With a 1.dp border, the third
            // button (index 2) shifts by -2.dp. The click lambda is remembered per onButtonClick
            // and index, so recompositions reuse it until either of them changes.
            OptionButton(
                modifier = Modifier
                    .semantics {
                        // Focus is reported from the selection, not from actual input focus.
                        focused = isSelected
                        selected = isSelected
                        // The text doubles as the description and the test tag, so icon-only
                        // buttons get empty strings here.
                        contentDescription = texts[index]
                        // Two buttons with the same text therefore share one test tag and one
                        // description.
                        testTag = texts[index]
                    }
                    .defaultMinSize(minHeight = minHeight)
                    .offset(x = overlap),
                shape = buttonShape,
                border = border,
                containerColor = containerColor,
                elevation = elevation,
                enabled = enabled,
                texts = texts,
                icons = icons,
                index = index,
                textColor = contentColor,
                iconColor = iconColor,
                layout = layout,
                onClick = remember(onButtonClick, index) { { onButtonClick(index) } },
            )
        }
    }
}

/**
 * Used only when every button in the row has both a text and an icon. The RowScope receiver is the
 * button's own content row: the first and third arrangements fill that row directly, and the
 * others fill it with a single Column.
 */
@Composable
private fun RowScope.ChoiceLayout(
    iconColor: Color,
    icons: Array<Painter>,
    texts: Array<String>,
    index: Int,
    textColor: Color,
    layout: ChoiceLayoutKind,
) {
    // This branches on the ordinal, so reordering the ChoiceLayoutKind constants changes which
    // arrangement each one gets. Ordinals above 3 draw nothing.
    when (layout.ordinal) {
        // Icon before the text
        0 -> {
            // Inside the row, align takes a vertical alignment, so icon and text are centred on
            // the button's height whatever their own sizes.
            OptionIcon(Modifier.align(Alignment.CenterVertically), iconColor, icons, index)
            OptionText(Modifier.align(Alignment.CenterVertically), texts, index, textColor)
        }

        // Icon above the text
        1 -> Column {
            // Inside the Column, align resolves to the column's horizontal form instead, centring
            // the icon and the text across the column's width.
            OptionIcon(Modifier.align(Alignment.CenterHorizontally), iconColor, icons, index)
            OptionText(Modifier.align(Alignment.CenterHorizontally), texts, index, textColor)
        }

        // Icon after the text
        2 -> {
            // This is the first arrangement with the call order swapped, which is what puts the
            // text on the start side.
            OptionText(Modifier.align(Alignment.CenterVertically), texts, index, textColor)
            OptionIcon(Modifier.align(Alignment.CenterVertically), iconColor, icons, index)
        }

        // Icon below the text
        3 -> Column {
            OptionText(Modifier.align(Alignment.CenterHorizontally), texts, index, textColor)
            OptionIcon(Modifier.align(Alignment.CenterHorizontally), iconColor, icons, index)
        }
    }
}

/**
 * Used both by ChoiceLayout and by the icon-only case. The caller's modifier comes first, so any
 * padding it adds lies outside the 24.dp box: in the icon-only case an extra 4.dp start padding
 * makes the image begin 8.dp in, 28.dp wide in all.
 */
@Composable
private fun OptionIcon(
    modifier: Modifier,
    color: Color,
    icons: Array<Painter>,
    index: Int,
) {
    // Size comes before padding, so the 4.dp start padding sits inside the 24.dp box and leaves
    // the image 20.dp of width.
    val iconModifier = modifier.size(24.dp).padding(start = 4.dp)
    // A transparent or unspecified colour means no tint, and the painter keeps its own colours.
    if (color != Color.Transparent && color != Color.Unspecified) {
        // ColorFilter.tint blends with SrcIn by default, so the painter's shape and alpha are kept
        // and every drawn pixel takes color.
        Image(
            painter = icons[index],
            contentDescription = null,
            modifier = iconModifier,
            colorFilter = ColorFilter.tint(color),
        )
    } else {
        // Both branches give no description, since the button's own semantics already carry the
        // text as its description.
        Image(
            painter = icons[index],
            contentDescription = null,
            modifier = iconModifier,
        )
    }
}

/**
 * Used by ChoiceLayout and the text-only case. The colour is set on the Text directly, so it wins
 * over the content colour the OutlinedButton would otherwise provide.
 */
@Composable
private fun OptionText(
    modifier: Modifier,
    texts: Array<String>,
    index: Int,
    color: Color,
) {
    // The text is kept to one line and ellipsized, so long labels do not grow the button's height.
    Text(
        text = texts[index],
        modifier = modifier.padding(horizontal = 8.dp),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * ChoiceButtons has already resolved this button's shape, colours and click, so nothing here reads
 * the selection.
 */
@Composable
private fun OptionButton(
    modifier: Modifier,
    shape: CornerBasedShape,
    border: BorderStroke,
    containerColor: Color,
    elevation: ButtonElevation,
    enabled: Boolean,
    texts: Array<String>,
    icons: Array<Painter>,
    index: Int,
    textColor: Color,
    iconColor: Color,
    layout: ChoiceLayoutKind,
    onClick: () -> Unit,
) {
    // This replaces the default content padding with 3.dp on the sides only, so the height comes
    // from the content and minHeight.
    val padding = PaddingValues(horizontal = 3.dp)

    // Only the container colour is overridden. The other button colours keep their
    // outlinedButtonColors defaults, and the text and icon colours reach the content as plain
    // arguments.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor),
        elevation = elevation,
        border = border,
        contentPadding = padding,
    ) {
        // OutlinedButton runs its content in a RowScope, which lets OptionContent and ChoiceLayout
        // call align and place elements side by side.
        OptionContent(
            texts = texts,
            icons = icons,
            index = index,
            textColor = textColor,
            iconColor = iconColor,
            layout = layout,
        )
    }
}

/**
 * The checks run again for every button, so a row of n buttons scans both arrays n times in each
 * composition. layout is read only in the branch that has both a text and an icon.
 */
@Composable
private fun RowScope.OptionContent(
    texts: Array<String>,
    icons: Array<Painter>,
    index: Int,
    textColor: Color,
    iconColor: Color,
    layout: ChoiceLayoutKind = ChoiceLayoutKind.Start,
) {
    // The checks cover every entry in the arrays, not just this index, so all buttons in the row
    // share one arrangement. An empty string means no text, and noIconPainter means no icon.
    when {
        // Every button has both a text and an icon
        texts.all { it != "" } && icons.all { it != noIconPainter } ->
            ChoiceLayout(iconColor, icons, texts, index, textColor, layout)

        // Text only
        texts.all { it != "" } && icons.all { it == noIconPainter } ->
            OptionText(Modifier.align(Alignment.CenterVertically), texts, index, textColor)

        // Icon only
        texts.all { it == "" } && icons.all { it != noIconPainter } ->
            OptionIcon(
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 4.dp),
                iconColor,
                icons,
                index,
            )
    }
}

/**
 * The item-list form of [OptionContent]: the row scope comes as the first argument, and the
 * style picks the arrangement as the layout kind does.
 */
@Composable
internal fun OptionContent(
    scope: RowScope,
    texts: Array<String>,
    icons: Array<Painter>,
    index: Int,
    textColor: Color,
    iconColor: Color,
    style: ItemListStyle,
) = with(scope) { OptionContent(texts, icons, index, textColor, iconColor, style) }
