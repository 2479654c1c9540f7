/*
 * Turns an invoice payment status into a labelled tag. Each status gets its own string resource,
 * which is uppercased with the device's default locale, and a tag type that sets its tone. Neither
 * when has an else branch, so each status must be handled in both.
 */
package app.account.invoice

import app.theme2.ContentSlot
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.Tag
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.model.JupiterInvoicePaymentStatus
import com.selvozo.jupiter.component.JupiterTagType
import java.util.Locale

object PaymentStatusTag {

    @Composable
    fun show(
        paymentStatus: JupiterInvoicePaymentStatus,
        modifier: Modifier,
    ) = ContentSlot {
        // Uppercasing follows the default locale, so the result depends on the device language;
        // under Turkish rules, for example, "i" becomes "İ".
        Tag(
            text = stringResource(
                when (paymentStatus) {
                    JupiterInvoicePaymentStatus.Other -> R.string.invoice_list_item_tag_other
                    JupiterInvoicePaymentStatus.Paid -> R.string.invoice_list_item_tag_paid
                    JupiterInvoicePaymentStatus.NotPaid -> R.string.invoice_list_item_tag_not_paid
                    JupiterInvoicePaymentStatus.Overdue -> R.string.invoice_list_item_tag_overdue
                    JupiterInvoicePaymentStatus.Ended -> R.string.invoice_list_item_tag_ended
                    JupiterInvoicePaymentStatus.Unknown -> R.string.invoice_list_item_tag_unknown
                }
            ).uppercase(Locale.getDefault()),
            type = when (paymentStatus) {
                JupiterInvoicePaymentStatus.Paid -> JupiterTagType.SUCCESS
                JupiterInvoicePaymentStatus.Overdue -> JupiterTagType.ERROR
                JupiterInvoicePaymentStatus.NotPaid -> JupiterTagType.WARNING
                // Unknown and Other share the NEUTRAL look but keep separate labels.
                JupiterInvoicePaymentStatus.Unknown, JupiterInvoicePaymentStatus.Other -> JupiterTagType.NEUTRAL
                JupiterInvoicePaymentStatus.Ended -> JupiterTagType.INFORMATIVE
            },
            modifier = modifier,
        )
    }
}
