/*
 * Button content lambda with a RowScope receiver, showing the literal label 确定 rather than a
 * string resource.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// 组件: PrimaryButtonLambdas
object PrimaryButtonLambdas {
    val primaryButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "确定",
        )
    }
}
