package app.debugpanel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class FirstCharButtonContent(val text: String) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = text[0].toString(),
            fontWeight = M0.l_2.f,
            style = O.y3_2.a_5.current.g
        )
    }
}
