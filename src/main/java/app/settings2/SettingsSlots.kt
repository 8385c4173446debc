/*
 * Gathers ready-made slot bodies for a settings screen: an empty column slot, an alert icon from a
 * drawable, three text slots and three Material filled icons. Each is a stored lambda, so callers
 * pass the value itself as a slot argument.
 */
package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddBusiness
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.github.milerex.tts_server_android.R

object SettingsSlots {

    /**
     * Takes a provider lambda as its only argument, ignores it and draws nothing in the column.
     */
    val emptySlotContent: @Composable ColumnScope.(() -> Any?) -> Unit = {}

    val alertIconContent = @Composable {
        // This is the only icon here drawn from an app drawable, and the only one with a content
        // description, taken from the alert_logo string.
        Icon(
            painter = painterResource(R.drawable.ic_dirty_lense),
            contentDescription = stringResource(R.string.alert_logo)
        )
    }

    val labelTextContent = @Composable {
        Text(
            text = stringResource(R.string.txt_label)
        )
    }

    val descriptionTextContent = @Composable {
        Text(
            text = stringResource(R.string.see_privacy_policy)
        )
    }

    val hintTextContent = @Composable {
        Text(
            text = stringResource(R.string.txt_enter_mail_address)
        )
    }

    /**
     * A null contentDescription marks these icons as decorative, so accessibility services do not
     * announce them.
     */
    val clearIconContent = @Composable {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = null
        )
    }

    val cleaningIconContent = @Composable {
        Icon(
            imageVector = Icons.Filled.CleaningServices,
            contentDescription = null
        )
    }

    val addBusinessIconContent = @Composable {
        Icon(
            imageVector = Icons.Filled.AddBusiness,
            contentDescription = null
        )
    }
}
