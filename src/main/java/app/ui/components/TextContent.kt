package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
/**
 * 기본 서식이 적용된 텍스트를 표시합니다.
 *
 * @param text 화면에 표시할 텍스트 문자열입니다.
 */
internal fun TextContent(text: String) {
    // No style or color is set, so the surrounding theme and content color apply.
    Text(text = text)
}
