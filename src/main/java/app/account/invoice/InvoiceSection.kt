/*
 * Lays out the invoice detail view as a padded header above a body area chosen by the UI state.
 * The header shows the date, shows a badge while the state is Loading, and shows the payment
 * status tag below. In the body, Saved shows the document path as text, or a plain box in
 * inspection mode. Error shows error content that is wired to the retry action, and every other
 * state leaves the body empty.
 */
package app.account.invoice

import app.theme2.ContentSlot
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.JupiterBadgeBox
import com.selvozo.crow.account.presentation.model.JupiterInvoicePaymentStatus
import com.selvozo.crow.account.presentation.ui.invoices.InvoiceDetailUiState
import com.selvozo.crow.account.presentation.ui.invoices.RetryAction

object InvoiceSection {

    /**
     * The payment status is passed separately from uiState, so the tag is shown whether the
     * invoice is loading, saved or failed.
     */
    @Composable
    internal fun show(
        uiState: InvoiceDetailUiState,
        date: String,
        paymentStatus: JupiterInvoicePaymentStatus,
        actions: RetryAction,
        modifier: Modifier = Modifier,
    ) = ContentSlot {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier.fillMaxWidth(),
        ) {

            // Horizontal padding is applied to the header column only, so the body box spans the
            // full width; the error content adds the same padding back itself.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = JupiterDimens.horizontalPadding),
            ) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .fillMaxWidth(),
                ) {

                    // weight(1f) gives the date all row width left over, pushing the badge to the
                    // end; without the badge the date fills the row.
                    Text(
                        text = date,
                        style = AppTheme.typography.bodyNormal,
                        modifier = Modifier.weight(1f),
                    )

                    // The badge appears only when uiState equals Loading, so it is the only
                    // loading indicator on this screen.
                    if (uiState == InvoiceDetailUiState.Loading)
                        JupiterBadgeBox(Modifier.size(AppSpacing.iconSize))
                }

                PaymentStatusTag.show(paymentStatus, Modifier.padding(top = 10.dp))
            }

            // fillMaxSize lets the body take all remaining space, 24dp below the status tag.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 24.dp),
            ) {
                // The empty else branch covers Loading and any other state, leaving the body
                // blank.
                when (uiState) {
                    is InvoiceDetailUiState.Saved -> {
                        // Previews cannot show the document, so a plain box stands in for it.
                        if (LocalInspectionMode.current)
                            // The box fills the body with the secondary background colour.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(AppTheme.colors.background.secondary, RectangleShape)
                            )
                        else InvoiceBlocks.showText(uiState.pdfPath)
                    }
                    is InvoiceDetailUiState.Error -> InvoicesErrorContent.renderError(
                        accountInvoicesError = uiState.error,
                        onRetry = actions,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = JupiterDimens.horizontalPadding)
                            .padding(top = 10.dp)
                    )
                    else -> {
                    }
                }
            }
        }
    }
}
