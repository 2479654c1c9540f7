/*
 * Describes the navigation to the invoice detail screen: the action id plus a bundle holding four
 * strings under the keys that AccountInvoiceDetailFragmentArgs.fromBundle reads back.
 */
package account.invoices.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvozo.crow.R

data class NavigateToAccountInvoiceDetail(
    val invoiceNumber: String,
    val invoiceMonth: String,
    val invoiceYear: String,
    val paymentStatus: String
) : NavDirections {
    override val actionId: Int get() = R.id.navigateToInvoiceDetail

    /**
     * A new Bundle is built on each access.
     */
    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putString("invoiceNumber", this.invoiceNumber)
        __result.putString("invoiceMonth", this.invoiceMonth)
        __result.putString("invoiceYear", this.invoiceYear)
        __result.putString("paymentStatus", this.paymentStatus)
        return __result
    }
}
