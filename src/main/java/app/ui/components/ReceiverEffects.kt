/*
 * Ties broadcast receiver registration to the composition and sets the system bar colors.
 * registerReceiver wraps the latest onReceive in a BroadcastListener. It registers the listener
 * through a caller callback inside a DisposableEffect and unregisters it when the effect is
 * disposed. registerLocalReceiver supplies the LocalBroadcastManager register and unregister
 * calls. transparentSystemBars looks for the hosting window, a dialog's window first, and makes
 * the bars transparent.
 */
package app.ui.components

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun registerReceiver(
    intentFilter: IntentFilter,
    onReceive: (Intent) -> Unit,
    onRegister: (BroadcastReceiver, Context) -> Unit,
    onUnregister: (BroadcastReceiver, Context) -> Unit,
) {
    val context = LocalContext.current
    // The listener reads this state on each broadcast, so a new onReceive lambda takes effect
    // without registering the receiver again.
    val currentOnReceive = rememberUpdatedState(onReceive)

    // Only context and intentFilter are keys, so a new filter disposes the old receiver and
    // registers a new one.
    DisposableEffect(context, intentFilter) {
        val listener = BroadcastListener(currentOnReceive)

        onRegister(listener, context)

        onDispose {
            // The listener and context captured at registration are used again here, so each
            // unregister call matches its register call.
            onUnregister(listener, context)
        }
    }
}

@Composable
/**
 * [LocalBroadcastManager]를 통해 리시버를 등록하고, 화면에서 벗어나면 해제합니다.
 */
fun registerLocalReceiver(
    intentFilter: IntentFilter,
    onReceive: (Intent) -> Unit,
) {
    registerReceiver(
        intentFilter = intentFilter,
        onReceive = onReceive,
        onRegister = { receiver, context ->
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
        },
        onUnregister = LocalUnregisterAction,
    )
}

@Composable
/**
 * 시스템 바를 투명하게 하고, 다크 테마가 아닐 때는 어두운 아이콘을 사용합니다.
 */
fun transparentSystemBars() {
    val view = LocalView.current
    // Inside a dialog, the view's parent supplies the dialog window. Otherwise the context chain
    // is searched for an Activity window, and the result may be null.
    val window =
        (view.parent as? DialogWindowProvider)
            ?.window
            ?: view.context.findWindow()
    val systemUiController = rememberSystemUiController(window)
    val useDarkIcons = !isSystemInDarkTheme()

    // SideEffect runs after each successful composition, so the icon shade follows a theme change
    // that recomposes this function.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons,
        )
    }
}

/**
 * Unwraps ContextWrapper layers until an Activity is found, and tailrec turns the recursion into a
 * loop.
 */
private tailrec fun Context.findWindow(): Window? =
    when (this) {
        is Activity -> window
        is ContextWrapper -> baseContext.findWindow()
        else -> null
    }
