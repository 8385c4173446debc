/*
 * Supplies remove and add icon lambdas, each using a filled Material icon and taking its content
 * description from a string resource.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// 组件: IconLambdas
object IconLambdas {
    val removeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Remove,
            contentDescription = stringResource(2131886214),
        )
    }

    /**
     * Its description resource id differs from the remove icon's, so the two icons are announced
     * differently.
     */
    val addIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(2131886213),
        )
    }
}
