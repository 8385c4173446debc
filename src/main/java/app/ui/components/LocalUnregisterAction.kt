/*
 * Packs the LocalBroadcastManager unregister step into a (BroadcastReceiver, Context) function
 * value, so it can be passed as an unregister callback.
 */
package app.ui.components

import android.content.BroadcastReceiver
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * [LocalBroadcastManager]에서 리시버를 등록 해제합니다.
 */
internal object LocalUnregisterAction : (BroadcastReceiver, Context) -> Unit {
    override fun invoke(
        receiver: BroadcastReceiver,
        context: Context,
    ) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
}
