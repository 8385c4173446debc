/*
 * Shared composable lambda that draws nothing, for slots needing no content.
 */
package app.ui.components

import androidx.compose.runtime.Composable

// 组件: EmptyStateLambdas
object EmptyStateLambdas {
    val emptyContentLambda: @Composable () -> Unit = {
    }
}
