/*
 * Downloads and opens an invoice's PDF when its row in the expandable list is tapped. The row's
 * tag holds the invoice number, which InvoiceListAdapter sets. While a coroutine in the activity's
 * lifecycle scope fetches the bytes from the account repository, the list is hidden and the loader
 * is shown. On success the bytes are written under an "invoices" folder in app-internal storage
 * and passed to MediaHelper.openPdf, with InvoicesCallback for messages. On failure only an error
 * is logged.
 */
package account

import android.view.View
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import logging.AppLogger
import result.ApiResult
import app.ui3.MediaHelper
import app.views.ViewUtils
import com.selvozo.models.error.ApiError
import com.selvozo.tc.ui.account.InvoicesActivity
import java.io.File
import kotlinx.coroutines.launch

class InvoiceClickListener(private val activity: InvoicesActivity) :
    ExpandableListView.OnChildClickListener {

    override fun onChildClick(
        expandableListView: ExpandableListView,
        view: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // The tag must be a String, or this cast throws.
        val invoiceNumber = view.tag as String
        val binding = activity.binding

        // A blank number fetches nothing, and the list stays visible.
        if (invoiceNumber.isBlank()) {
            AppLogger.debug("blank invoiceNumber")

        } else {
            ViewUtils.hide(binding.expandableList)
            ViewUtils.show(binding.loader)
            activity.lifecycleScope.launch {
                when (val result: ApiResult<ApiError, ByteArray> =
                    activity.accountRepository.fetchInvoicePdf(invoiceNumber)) {

                    is ApiResult.Success -> {
                        val data: ByteArray = result.value
                        // The invoice number "A17", for example, is saved as "A17.pdf".
                        val filename = invoiceNumber + ".pdf"
                        val directory = File(activity.filesDir, "invoices")
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }
                        val appInternalStorageFile = File(directory, filename)
                        // Replace an earlier download of the same invoice
                        if (appInternalStorageFile.exists()) {
                            appInternalStorageFile.delete()
                        }
                        appInternalStorageFile.writeBytes(data)
                        MediaHelper.openPdf(
                            activity,
                            appInternalStorageFile.absolutePath,
                            activity.translationService,
                            InvoicesCallback(activity)
                        )
                    }

                    is ApiResult.Failure -> {
                        AppLogger.error("Cannot Retrieve Invoice $invoiceNumber")
                    }
                }
                // This runs after either branch, so the list comes back whether or not the
                // download worked.
                ViewUtils.hide(binding.loader)
                ViewUtils.show(binding.expandableList)
            }
        }
        // Returning true marks the click as handled, including for a blank number.
        return true
    }
}
