/*
 * Small phone screen pieces that keep no state of their own: they render the values passed in and
 * forward clicks to callbacks or to an AppAccessPhoneHandler. Each one is wrapped in the
 * JupiterContext slot, an alias of app.theme2.ContentSlot. The only data read over time is lease
 * info collected from an ArmStateDispatcher, from which a card shows the car number.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Nfc
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.alarm.compose.ArmStateDispatcher
import app.theme2.ContentSlot as JupiterContext
import permanent.detail.ui.AppAccessPhoneHandler

/** Phone number shown as prefix and number, with a cancel button. */
@Composable
fun PhoneNumberField(
    prefix: String,
    phoneNumber: String,
    carDataSelection: AppAccessPhoneHandler,
    modifier: Modifier,
) {
    JupiterContext {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Prefix and number both take weight 1f, so they split the width left after the dash
            // and the close button equally; each is cut to one line with an ellipsis rather than
            // wrapping.
            Text(
                text = prefix,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            Text("-")
            Text(
                text = phoneNumber,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            // Pressing the close icon calls cancel on the given handler; the row itself never
            // clears the prefix or number it shows.
            IconButton(onClick = carDataSelection::cancel) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/** Row with a call button and an NFC button. */
@Composable
fun ActionRow(
    onPhoneCall: () -> Unit,
    onNfcTag: (Boolean) -> Unit,
) {
    JupiterContext {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons take weight 1f, so they split the row width evenly whatever their icons
            // measure.
            Button(
                onClick = onPhoneCall,
                modifier = Modifier.weight(1f),
            ) {
                Icon(Icons.Default.Call, contentDescription = null)
            }
            // Always reports true; this row has no way to send false to onNfcTag.
            Button(
                onClick = { onNfcTag(true) },
                modifier = Modifier.weight(1f),
            ) {
                Icon(Icons.Default.Nfc, contentDescription = null)
            }
        }
    }
}

/** Card showing the lease information of [state]. */
@Composable
fun ItemCard(
    state: ArmStateDispatcher,
) {
    JupiterContext {
        // collectAsState starts from null, so until leaseInfo emits a value, and whenever it emits
        // null, the card shows an empty string.
        val leaseInfo by state.leaseInfo.collectAsState(initial = null)

        Card(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = leaseInfo?.carNumber ?: "",
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}
