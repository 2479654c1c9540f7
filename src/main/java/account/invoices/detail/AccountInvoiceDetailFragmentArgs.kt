/*
 * Holds the four string arguments of the invoice detail destination and rebuilds them from a
 * navigation Bundle. It reads the same four keys that NavigateToAccountInvoiceDetail writes.
 */
package account.invoices.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountInvoiceDetailFragmentArgs(
    val invoiceNumber: String,
    val invoiceMonth: String,
    val invoiceYear: String,
    val paymentStatus: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountInvoiceDetailFragmentArgs {
            // Sets this class's loader on the bundle before any read, so the bundle unparcels its
            // contents with the app's classes.
            bundle.setClassLoader(AccountInvoiceDetailFragmentArgs::class.java.classLoader)
            // Each argument is checked in turn, in the order invoiceNumber, month, year, status. A
            // missing key and a key mapped to null both throw IllegalArgumentException, so the
            // first bad argument aborts the whole parse.
            val __invoiceNumber : String?
            if (bundle.containsKey("invoiceNumber")) {
                __invoiceNumber = bundle.getString("invoiceNumber")
                // containsKey is true even when the stored value is null, as after
                // putString("invoiceNumber", null), so this second check is needed.
                if (__invoiceNumber == null) {
                    throw IllegalArgumentException("Argument \"invoiceNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invoiceNumber\" is missing and does not have an android:defaultValue")
            }
            val __invoiceMonth : String?
            if (bundle.containsKey("invoiceMonth")) {
                __invoiceMonth = bundle.getString("invoiceMonth")
                if (__invoiceMonth == null) {
                    throw IllegalArgumentException("Argument \"invoiceMonth\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invoiceMonth\" is missing and does not have an android:defaultValue")
            }
            val __invoiceYear : String?
            if (bundle.containsKey("invoiceYear")) {
                __invoiceYear = bundle.getString("invoiceYear")
                if (__invoiceYear == null) {
                    throw IllegalArgumentException("Argument \"invoiceYear\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invoiceYear\" is missing and does not have an android:defaultValue")
            }
            val __paymentStatus : String?
            if (bundle.containsKey("paymentStatus")) {
                __paymentStatus = bundle.getString("paymentStatus")
                if (__paymentStatus == null) {
                    throw IllegalArgumentException("Argument \"paymentStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentStatus\" is missing and does not have an android:defaultValue")
            }
            // All four locals are non-null here, so smart casts let them pass as String.
            return AccountInvoiceDetailFragmentArgs(__invoiceNumber, __invoiceMonth, __invoiceYear, __paymentStatus)
        }
    }
}
