/*
 * Shows each message passed to it as a long toast over the invoices activity.
 */
package account

import android.widget.Toast
import com.selvozo.tc.ui.account.InvoicesActivity

internal class InvoicesCallback(private val delegate: InvoicesActivity) : (String) -> Unit {
   override fun invoke(message: String) {
      Toast.makeText(delegate, message, Toast.LENGTH_LONG).show()
   }
}
