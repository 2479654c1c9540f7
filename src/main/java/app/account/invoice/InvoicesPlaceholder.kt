/*
 * Shows the empty-invoices state: a card holding a centered column with a large icon above a
 * "nothing to show" message. The caller's modifier goes on the card. The inner column always fills
 * the card's width and uses the shared card padding, so the icon and text are centered within the
 * card.
 */
package app.account.invoice

import app.theme2.ContentSlot
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.theme2.JupiterDimens
import app.ui.compose.JupiterCard
import com.selvozo.crow.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object InvoicesPlaceholder {
    @Composable
    fun renderPlaceholder(modifier: Modifier) {
        ContentSlot {
            JupiterCard(modifier) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(JupiterDimens.cardPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The null contentDescription marks the icon as decorative, so accessibility
                    // services announce only the text below it.
                    Icon(painterResource(R.drawable.ic_nothing_to_show_128dp), contentDescription = null)
                    Text(stringResource(R.string.common_nothing_to_show))
                }
            }
        }
    }
}
