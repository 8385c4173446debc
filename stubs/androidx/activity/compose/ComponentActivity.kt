// Stand-in for androidx.activity.compose.setContent (activity-compose for Android). It sets a view
// as the activity's content, the way ComposeView does, and keeps the content with the locals that
// Android's compose-ui provides (LocalContext, LocalView, LocalConfiguration), so that the host
// draws it with ImageComposeScene. LocalConfiguration follows the activity's configuration state,
// and the system theme that the desktop's isSystemInDarkTheme reads (LocalSystemTheme) follows its
// night mode, as Android's isSystemInDarkTheme reads the configuration's uiMode.
// rememberLauncherForActivityResult registers its launcher with that activity.
package androidx.activity.compose

import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.LocalSystemTheme
import androidx.compose.ui.SystemTheme
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * parent is ignored here, while activity-compose uses it as the parent composition context of the
 * content.
 */
@OptIn(InternalComposeUiApi::class)
fun ComponentActivity.setContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit,
) {
    // A new FrameLayout replaces the content view on every call, while activity-compose reuses a
    // ComposeView already set as content.
    val view = FrameLayout(this)
    setContentView(view)
    composeContent = {
        val configuration = configurationState.value
        val night = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        CompositionLocalProvider(
            LocalContext provides this,
            LocalView provides view,
            LocalConfiguration provides configuration,
            LocalSystemTheme provides if (night) SystemTheme.Dark else SystemTheme.Light,
            content = content,
        )
    }
}

/** The launcher that rememberLauncherForActivityResult gives: it starts its contract's request. */
class ManagedActivityResultLauncher<I, O> internal constructor(
    private val launcher: ActivityResultLauncher<I>,
) : ActivityResultLauncher<I>() {
    override fun launch(input: I) = launcher.launch(input)

    override fun unregister() = launcher.unregister()
}

/**
 * A launcher registered with the activity of LocalContext for as long as it is composed; answers
 * go to the latest [onResult].
 */
@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    // androidx reads LocalActivityResultRegistryOwner here instead of casting LocalContext.
    val activity = LocalContext.current as ComponentActivity
    val currentOnResult = rememberUpdatedState(onResult)
    val launcher = remember(activity, contract) {
        ManagedActivityResultLauncher<I, O>(activity.registerForActivityResult(contract) { currentOnResult.value(it) })
    }
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    return launcher
}
