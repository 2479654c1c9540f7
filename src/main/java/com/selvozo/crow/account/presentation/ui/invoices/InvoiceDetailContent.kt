/*
 * Builds the invoice detail body. It turns the month navigation argument into a localized month
 * name and joins it with the year into a title. It hands that title to InvoiceSection.show
 * together with the current UI state, the payment status parsed from navigation arguments, and a
 * retry action.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.core.os.LocaleListCompat
import com.selvozo.crow.account.presentation.model.JupiterInvoicePaymentStatus
import app.datetime.DateFormatter.Companion.formatDate
import app.account.invoice.InvoiceSection
import logging.AppLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
internal fun InvoiceDetailContent(
    fragment: AccountInvoiceDetailFragment,
    state: State<InvoiceDetailUiState>
) {
    Column {
        // Reading state.value here makes this composable recompose on every UI state change.
        val uiState = state.value
        // Default locale, today and yesterday are resolved but not used here.
        LocaleListCompat.getDefault()[0]!!
        val calendar = Calendar.getInstance()
        calendar.time = calendar.time
        formatDate(calendar.time)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        formatDate(calendar.time)
        // With a month argument of "03", parsing "MM" and formatting "MMMM" yields "March" in an
        // English locale, giving a title such as "March " plus the year argument.
        val month = fragment.navArgs.invoiceMonth
        val date = try {
            SimpleDateFormat("MM", Locale.US).parse(month)
        } catch (e: ParseException) {
            AppLogger.error(e, "Failed to parse date: $month")
            // A bad month falls back to the current date, so the title then shows the current
            // month.
            Date()
        }
        val monthName = SimpleDateFormat("MMMM", Locale.getDefault()).format(date ?: Date())
        // valueOf throws IllegalArgumentException when the paymentStatus argument is not an exact
        // JupiterInvoicePaymentStatus constant name.
        InvoiceSection.show(
            uiState,
            (monthName ?: "") + " " + fragment.navArgs.invoiceYear,
            JupiterInvoicePaymentStatus.valueOf(fragment.navArgs.paymentStatus),
            RetryAction(fragment)
        )
    }
}
