package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 초기값이 `false`인 상태를 만드는 람다 함수입니다.
 */
internal object FalseStateFactory : () -> MutableState<Boolean> {
    /**
     * Each call creates a fresh state, so callers never share one.
     */
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(false)
}
