/*
 * Builds a loading view: a centered column of LoadingIndicator, spacer and label, which
 * loadingCardLambda places on an elevated Surface.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LoadingLambdas {
    /**
     * Padding comes before wrapContentSize, so the column measures its content plus 48dp on each
     * side horizontally and 12dp vertically.
     */
    val loadingColumnLambda: @Composable () -> Unit = {
        Column(
            modifier = (
                Modifier.padding(horizontal = 48.dp, vertical = 12.dp)
            ).wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingIndicator(64, 6, MaterialTheme.colorScheme.primary)
            Spacer(modifier = Modifier.height(16.dp))
            // The label is a literal string, not a string resource, so it is the same in every
            // locale.
            Text("加载中")
        }
    }

    /**
     * Medium theme shape with 4dp tonal elevation; the column lambda is passed straight in as the
     * content.
     */
    val loadingCardLambda: @Composable () -> Unit = {
        Surface(
            shape = MaterialTheme.shapes.medium,
            tonalElevation = 4.dp,
            content = loadingColumnLambda,
        )
    }
}
