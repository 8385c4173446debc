/*
 * Callable click handlers for the export menu. Each one closes the menu first and then acts: two
 * open system settings screens through the given Context, and one stores the open-after-export
 * choice.
 */
package app.export.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Closes the menu and opens the system's text-to-speech settings. */
class TtsSettingsClick(private val onDismissRequest: () -> Unit, private val host: Context) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
        // If no activity handles this action, startActivity throws ActivityNotFoundException after
        // the menu has already closed.
        host.startActivity(Intent("com.android.settings.TTS_SETTINGS"))
    }
}

/** Closes the menu and opens the system's page about this app. */
class AppInfoClick(private val onDismissRequest: () -> Unit, private val host: Context) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
        // The package: scheme with host.packageName selects this app's own details page.
        host.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + host.packageName)))
    }
}

/**
 * A click on the "open after export" row: the setting takes the flipped value and the menu closes;
 * turning it on is confirmed with a toast.
 */
class OpenAfterExportClick(private val onDismissRequest: () -> Unit, private val host: Context) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The value is stored before the menu closes, so it is already saved when the menu's
        // dismissal is handled.
        Preferences.openAfterExport.set(checked)
        onDismissRequest()
        if (checked) app.utils.ToastUtils.showShortFormatted(host, com.github.milerex.tts_server_android.R.string.export_open_after)
    }
}
