/*
 * Provides fixed composable slot contents for the list screen, each calling TextComposable with a
 * resolved string or IconComposable with a vector. Each lambda is a val on one object, so it is
 * created once and shared by every caller. editNoteVectorLambda is the one icon lambda that does
 * not take its vector from an icons object: it builds its own and keeps it in EditNoteIconCache.
 * The share label and the share icon both read LayoutColors.localLayoutColor.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.R
import app.media.drm.CompositionUtils
import app.icons.EditNoteIconCache
import app.icons.ListActionIcons
import app.icons.ListEditIcons
import app.icons.ListFooterIcons
import app.icons.ListReorderIcons
import app.icons.SectionIcons
import app.icons.ShareIcons
import app.lifecycle.LayoutColors
import app.lifecycle.IconComposable
import app.lifecycle.TextComposable

internal object ListScreenLambdas {

    val listTitleLambda : @Composable () -> Unit = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.dashboard_screen_title)
        )
    }

    /**
     * Passes a content description string, while listFooterLambda, listAddLambda and
     * reorderIconLambda pass null.
     */
    val sectionIconLambda : @Composable () -> Unit = {
        IconComposable(
            imageVector = SectionIcons.icon(),
            contentDescription = CompositionUtils.getStringResource(R.string.content_description_section_icon)
        )
    }
    /**
     * Calls ListEditIcons.icon() on each run, unlike editNoteVectorLambda, which builds and caches
     * its own vector.
     */
    val editNoteIconLambda : @Composable () -> Unit = {
        IconComposable(
            imageVector = ListEditIcons.icon(),
            contentDescription = CompositionUtils.getStringResource(R.string.content_description_edit_note)
        )
    }

    val dashboardSubtitleLambda : @Composable () -> Unit = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.dashboard_subtitle)
        )
    }

    val listFooterLambda : @Composable () -> Unit = {
        IconComposable(
            imageVector = ListFooterIcons.icon(),
            contentDescription = null,
        )
    }
    /**
     * Shows the same list_empty_label string as emptyLabelLambda.
     */
    val listEmptyLambda : @Composable () -> Unit =  {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.list_empty_label)
        )
    }

    /**
     * Calls ListActionIcons.icon() with a null description, just like actionIconLambda.
     */
    val listAddLambda : @Composable () -> Unit = {
        IconComposable(
            imageVector = ListActionIcons.icon(),
            contentDescription = null,
        )
    }

    val appLabelLambda : @Composable () -> Unit = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.app_label)
        )
    }

    val reorderIconLambda : @Composable () -> Unit = {
        IconComposable(
            imageVector = ListReorderIcons.icon(),
            contentDescription = null,
        )
    }

    val listHeaderLambda : @Composable () -> Unit = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.data_feed_heading)
        )
    }

    /**
     * The null check runs on every composition, but the path is built only when it finds the cache
     * empty.
     */
    val editNoteVectorLambda : @Composable () -> Unit = {
        // Builds the edit-note vector on first use and keeps it in the shared cache
        var editNote = EditNoteIconCache.cached
        if (editNote == null) {
            // The size is 24 by 24 dp and the viewport is 24 by 24 units, so one path unit is one
            // dp; autoMirror false stops it being flipped in right-to-left layouts.
            val builder = ImageVector.Builder(
                name = "Filled.EditNote",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            // Five closed subpaths follow; the Relative calls offset from the current point, and
            // the others set absolute coordinates.
            val path = PathBuilder()
            // From (3,10) it goes right 11 to (14,10), down 2 to (14,12), left to x 3 and back up
            // to y 10, making an 11 by 2 bar.
            path.moveTo(3.0f, 10.0f)
            path.horizontalLineToRelative(11.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineTo(3.0f)
            path.verticalLineTo(10.0f)
            path.close()
            // This is the same 11 by 2 bar spanning y 6 to 8, but its vertical edge uses absolute
            // verticalLineTo(6).
            path.moveTo(3.0f, 8.0f)
            path.horizontalLineToRelative(11.0f)
            path.verticalLineTo(6.0f)
            path.horizontalLineTo(3.0f)
            path.verticalLineTo(8.0f)
            path.close()
            // From (3,16) it goes right 7 to (10,16), up 2 to (10,14), left to x 3 and down to y
            // 16, making a 7 by 2 bar.
            path.moveTo(3.0f, 16.0f)
            path.horizontalLineToRelative(7.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineTo(3.0f)
            path.verticalLineTo(16.0f)
            path.close()
            // Relative lines and cubic curves, whose control points are offsets, are closed back
            // at (18.01,12.87) by an absolute lineTo.
            path.moveTo(18.01f, 12.87f)
            path.lineToRelative(0.71f, -0.71f)
            path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
            path.lineToRelative(0.71f, 0.71f)
            path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
            path.lineToRelative(-0.71f, 0.71f)
            path.lineTo(18.01f, 12.87f)
            path.close()
            // From (17.3,13.58) it goes to (12,18.88), down to y 21, right to (14.12,21), on to
            // (19.42,15.7), then back to the start.
            path.moveTo(17.3f, 13.58f)
            path.lineToRelative(-5.3f, 5.3f)
            path.verticalLineTo(21.0f)
            path.horizontalLineToRelative(2.12f)
            path.lineToRelative(5.3f, -5.3f)
            path.lineTo(17.3f, 13.58f)
            path.close()
            // All five subpaths share one node list filled solid black.
            builder.addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
            editNote = builder.build()
            // Storing it here lets later compositions skip the rebuild while the cache holds it.
            EditNoteIconCache.cached = editNote
        }
        IconComposable(
            imageVector =  editNote,
            contentDescription = null,
        )
    }

    /**
     * Shows the same content as listEmptyLambda.
     */
    val emptyLabelLambda : @Composable () -> Unit = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.list_empty_label)
        )
    }

    val actionIconLambda : @Composable () -> Unit = {
        IconComposable(
            imageVector = ListActionIcons.icon(),
            contentDescription = null
        )
    }

    /**
     * The color is read from localLayoutColor during composition, so this text matches the share
     * icon tint.
     */
    val shareLabelLambda : @Composable () -> Unit = {
        TextComposable(
            text = CompositionUtils.getStringResource(R.string.lazy_main_item_11),
            color = LayoutColors.localLayoutColor.current.color
        )
    }

    /**
     * Its tint comes from the same localLayoutColor value as shareLabelLambda, so the icon and the
     * label share one color.
     */
    val shareIconLambda  : @Composable () -> Unit =  {
        IconComposable(
            imageVector = ShareIcons.icon(),
            contentDescription = null,
            tint = LayoutColors.localLayoutColor.current.color
        )
    }
}
