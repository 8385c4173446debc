/*
 * Keeps parameterless composable lambdas that slot APIs can take as they are. Each one shows
 * either a Text from a string resource or an Icon from the Material icon set. The only inputs they
 * share are those resources and the theme's color scheme, which two of them read, so they can be
 * used in any order or place.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PermMedia
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/**
 * Reusable composable content lambdas: string-resource texts and icons.
 */
object ScreenContents {
    val SectionTitleTextContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.section_title))
    }

    /**
     * The description comes from R.string.hint, so screen readers announce this icon, and the
     * auto-mirrored arrow flips in right-to-left layouts.
     */
    val HintIconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.hint))
    }

    val ErrorIconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = stringResource(R.string.error))
    }

    val FooterTextContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.footer))
    }

    /**
     * A null description marks the icon as decorative, so screen readers skip it.
     */
    val PlaceholderIconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Image, contentDescription = null)
    }

    val CaptionTextContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.caption))
    }

    val EmptyIconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Inbox, contentDescription = null)
    }

    /**
     * The string is looked up during composition, so the text follows locale changes.
     */
    val ActionTextContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.action))
    }

    val MoreIconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.MoreHoriz, contentDescription = null)
    }

    /**
     * Shows the same R.string.caption text as CaptionTextContent, so editing that resource changes
     * both.
     */
    val SubtitleTextContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.caption))
    }

    /**
     * Renders exactly like EmptyIconContent.
     */
    val EmptyStateIconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Inbox, contentDescription = null)
    }

    /** Text tinted with a color from the current color scheme. */
    val LabelTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.label),
            color = MaterialTheme.colorScheme.error,
        )
    }

    /** Icon tinted with the same color-scheme color as [LabelTextContent]. */
    val ContentIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.PermMedia,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
        )
    }
}
