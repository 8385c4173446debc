// Stand-in for androidx.activity.compose.setContent (activity-compose for Android). It sets a view
// as the activity's content, the way ComposeView does, and keeps the content with the locals that
// Android's compose-ui provides (LocalContext, LocalView, LocalConfiguration), so that the host
// draws it with ImageComposeScene.
package androidx.activity.compose

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

fun ComponentActivity.setContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit,
) {
    val view = FrameLayout(this)
    setContentView(view)
    composeContent = {
        CompositionLocalProvider(
            LocalContext provides this,
            LocalView provides view,
            LocalConfiguration provides resources.configuration,
            content = content,
        )
    }
}
