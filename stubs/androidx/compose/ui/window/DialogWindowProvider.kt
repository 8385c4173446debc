// Stand-in for androidx.compose.ui.window.DialogWindowProvider (compose-ui for Android): the parent
// of a dialog's content view, which hands out the dialog's window.
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
