package app.ui.components

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

/**
 * [BroadcastListener]의 이벤트 신호를 전송합니다.
 */
internal class BroadcastListener(
    private val listener: State<(Intent) -> Unit>,
) : BroadcastReceiver() {
    /**
     * 브로드캐스트를 받으면 현재 리스너에 인텐트를 전달합니다.
     */
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The State is read on every broadcast, so the latest lambda runs without registering the
        // receiver again.
        listener.value.invoke(intent)
    }
}
