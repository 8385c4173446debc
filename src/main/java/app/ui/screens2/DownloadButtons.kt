/*
 * Private Compose content lambdas for download buttons and a releases heading; the RowScope ones
 * suit button content rows, and the localized texts come from string resources through
 * CompositionUtils.
 */
package app.ui.screens2

import com.github.milerex.tts_server_android.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.media.drm.CompositionUtils

/**
 * 下载按钮及版本标题的 Composable lambda
 */

private val pan123Entry: @Composable RowScope.() -> Unit = {
    Text("123盘")
}

private val installLabelEntry: @Composable RowScope.() -> Unit = {
    Text(CompositionUtils.getStringResource(R.string.inst))
}

/**
 * It takes no RowScope receiver, so it fits a plain title slot, and it is styled titleLarge.
 */
private val versionTextEntry: @Composable () -> Unit = {
    Text(
        text = CompositionUtils.getStringResource(R.string.releases),
        style = MaterialTheme.typography.titleLarge
    )
}

private val githubDownloadEntry: @Composable RowScope.() -> Unit = {
    Text("下载(Github)")
}

private val proxyDownloadEntry: @Composable RowScope.() -> Unit = {
    Text("下载(ghproxy加速)")
}
