/*
 * Supplies fixed composable lambdas for an invoice list preview, kept as object fields so each one
 * is a single shared instance. preview wraps invoicesPage in JupiterPage. invoicesPage builds
 * sample invoices, groups them in a map keyed by year string, and hands the map to InvoiceList
 * with NoOpInvoiceCallback, so selecting an invoice does nothing.
 */
package app.account.invoice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose.JupiterPage
import com.selvozo.crow.account.presentation.model.toUiModel
import com.selvozo.models.Invoice
import kotlinx.collections.immutable.toImmutableMap

internal object InvoicePreviewSingletons {
    val sectionHeaderItem: @Composable LazyItemScope.() -> Unit = {
        SectionHeader()
    }

    /**
     * The sample list is rebuilt each time this lambda recomposes. The entries mix status strings
     * and fullPeriod flags so that several row states show at once.
     */
    val invoicesPage: @Composable ColumnScope.() -> Unit = {
        val invoiceList = listOf(
            Invoice(year = "2024", status = "PAID", id = "2").toUiModel(),
            Invoice(year = "2024", status = "ENDED", id = "1").toUiModel(),
        )
        val yearMap = mapOf(
            "2024" to invoiceList,
            "2023" to listOf(
                Invoice(year = "2024", status = "NOT_PAID", id = "12").toUiModel(),
                Invoice(year = "2024", status = "PAID", id = "11", fullPeriod = true).toUiModel(),
                Invoice(year = "2024", status = "", id = "10", fullPeriod = true).toUiModel(),
                Invoice(year = "2024", status = "ENDED", id = "9").toUiModel(),
                Invoice(year = "2024", status = "OTHER", id = "8").toUiModel(),
                Invoice(year = "2024", status = "UNKNOWN", id = "7").toUiModel(),
                Invoice(year = "2024", status = "PAID", id = "6").toUiModel(),
                Invoice(year = "2024", status = "PAID", id = "5").toUiModel(),
            )
        ).toImmutableMap()

        InvoiceList(yearMap, NoOpInvoiceCallback)
    }

    val preview: @Composable () -> Unit = {
        JupiterPage(content = invoicesPage)
    }
}
