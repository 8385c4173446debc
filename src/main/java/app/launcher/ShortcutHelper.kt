/*
 * Puts a home-screen shortcut that fires the caller's intent, choosing the mechanism by Android
 * version. Below Android O it sends the legacy install broadcast. From O on it asks
 * ShortcutManager to pin the shortcut. A toast with placement instructions is shown first in every
 * case.
 */
package app.launcher

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_MAIN
import android.content.Intent.ACTION_VIEW
import android.content.Intent.CATEGORY_LAUNCHER
import android.content.Intent.EXTRA_SHORTCUT_ICON_RESOURCE
import android.content.Intent.EXTRA_SHORTCUT_INTENT
import android.content.Intent.EXTRA_SHORTCUT_NAME
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import app.utils.ToastUtils
import com.github.milerex.tts_server_android.R

object ShortcutHelper {
    @SuppressLint("UnspecifiedImmutableFlag")
    fun addShortcut(
        ctx: Context,
        label: String,
        tag: String,
        icon: Int,
        intent: Intent
    ) {
        // The toast appears before either branch runs, so it still shows when pinning turns out to
        // be unsupported.
        ToastUtils.showLongFormatted(
            ctx,
            R.string.placement_dialog_instructions
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Older launchers only understand the legacy install broadcast
            val shortcut = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            shortcut.putExtra("duplicate", false)
            shortcut.putExtra(EXTRA_SHORTCUT_NAME, label)
            shortcut.putExtra(
                EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(ctx, icon)
            )
            // The caller's intent is changed in place. Legacy shortcuts launch it as a
            // MAIN/LAUNCHER intent.
            intent.action = ACTION_MAIN
            intent.addCategory(CATEGORY_LAUNCHER)
            shortcut.putExtra(EXTRA_SHORTCUT_INTENT, intent)
            ctx.sendBroadcast(shortcut)
        }
        else {
            // The !! throws if the ShortcutManager service cannot be obtained.
            val shortcutManager: ShortcutManager = ctx
                .getSystemService(ShortcutManager::class.java)!!
            // When the launcher cannot pin, nothing further happens and no shortcut is created.
            if (shortcutManager.isRequestPinShortcutSupported) {
                intent.action = ACTION_VIEW
                // The tag is used as the shortcut id, so repeated calls with the same tag describe
                // the same shortcut.
                val shortcutInfo: ShortcutInfo = ShortcutInfo.Builder(ctx, tag)
                    .setIcon(Icon.createWithResource(ctx, icon))
                    .setIntent(intent)
                    .setShortLabel(label)
                    .build()
                // The result intent is wrapped in a broadcast PendingIntent so the system can
                // report back once the pin succeeds. Android S and above require an explicit
                // mutability flag, which is why FLAG_IMMUTABLE is passed there.
                shortcutManager.requestPinShortcut(shortcutInfo, PendingIntent.getBroadcast(
                    ctx, 0,
                    shortcutManager.createShortcutResultIntent(shortcutInfo),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                ).intentSender)
            }
        }
    }
}
