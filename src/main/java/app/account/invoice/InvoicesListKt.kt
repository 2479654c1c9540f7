/*
 * Renders the invoice list as a lazy column grouped into sections. The screen title comes first.
 * Then, for each map entry, a sticky header shows the entry's key, and a single item holds all of
 * that group's invoices. renderInvoicesItems turns each invoice into a navigation row. The row's
 * title is the localized month name derived from monthNumber, with a receipt icon at the start and
 * a payment status tag below. Clicking a row hands that invoice back to the caller's handler.
 */
package app.account.invoice

import app.theme2.ContentSlot
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import logging.AppLogger as Log
import app.theme2.JupiterDimens
import app.theme2.JupiterIconSize
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.model.AccountInvoiceModel
import java.time.DateTimeException
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toPersistentList

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderGroupedInvoices(
    invoicesByPeriod: ImmutableMap<String, List<AccountInvoiceModel>>?,
    onInvoiceClick: (AccountInvoiceModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        LazyColumn {
            item {
                // The title is a lazy item, so it scrolls away with the list instead of staying
                // fixed above it.
                renderScreen()
            }
            // A null map leaves only the title. Each group becomes one item rather than one item
            // per invoice, so a group's rows are laid out together.
            invoicesByPeriod?.forEach { (month, invoices) ->
                stickyHeader {
                    renderSectionHeader(month)
                }
                item {
                    renderInvoicesItems(
                        invoices = invoices.toPersistentList(),
                        onInvoiceClick = onInvoiceClick,
                    )
                }
            }
        }
    }
}

@Composable
fun renderInvoicesItems(
    invoices: ImmutableList<AccountInvoiceModel>,
    onInvoiceClick: (AccountInvoiceModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentSlot {
        val items = mutableListOf<ListItem.Navigation>()

        invoices.forEach { invoiceModel ->
            var title = invoiceModel.monthNumber
            try {
                val monthNumber = invoiceModel.monthNumber.toInt()
                // "3" becomes Month.of(3), which is MARCH. Its full name in the default locale
                // gets an uppercase first letter, giving for example "March". "13" only logs a
                // warning and stays "13". "abc" throws NumberFormatException, which is logged, and
                // the title stays "abc".
                if (monthNumber in 1..12) {
                    val month = Month.of(monthNumber)
                    title = month.getDisplayName(
                        TextStyle.FULL,
                        Locale.getDefault(),
                    )
                        .replaceFirstChar { it.uppercase() }
                } else {
                    Log.warn("${invoiceModel.monthNumber} is not a month")
                }
            } catch (notANumber: java.lang.NumberFormatException) {
                Log.error(notANumber, "${invoiceModel.monthNumber} is not a number")
            } catch (notAMonth: DateTimeException) {
                Log.error(notAMonth, "Cannot convert ${invoiceModel.monthNumber} into a month")
            }

            // Each click lambda captures its own invoiceModel, so a click reports the invoice of
            // that row. Titles are clipped to one line.
            items.add(
                ListItem.Navigation(
                    titleMaxLines = 1,
                    title = title,
                    onClick = { onInvoiceClick(invoiceModel) },
                    start = {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(JupiterDimens.cornerRadius))
                                .background(colors.background.secondary, RectangleShape),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_receipt),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(8.dp)
                                    .size(JupiterIconSize.medium),
                            )
                        }
                    },
                    bottomAnnex = {
                        PaymentStatusTag.show(
                            paymentStatus = invoiceModel.paymentStatus,
                            modifier = Modifier.padding(end = 8.dp),
                        )
                    },
                ),
            )
        }
        // Rows are collected first and then passed as one immutable list. The caller's modifier
        // receives vertical padding around the whole column.
        ItemColumn(
            items = items.toPersistentList(),
            modifier = modifier.padding(vertical = JupiterDimens.medium),
        )
    }
}

@Composable
fun renderSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The title is shown exactly as given, which for grouped invoices is the map key with no
    // formatting.
    ContentSlot {
        TitleTextContent(
            text = title,
            modifier = modifier,
        )
    }
}
