/*
 * Fetches invoices through AccountInvoicesViewModel over a Proxy AccountService that returns two
 * invoices from different years, and checks the year keys of the success state. It then renders
 * that state with renderContent and taps the first navigation row. The selected invoice must be
 * the 2025 one. Unmerged semantics are read here, so each row's tag and click action sit on the
 * row node itself.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.account.invoice.renderContent
import app.theme2.JupiterThemeOptional
import com.selvozo.crow.account.presentation.model.AccountInvoiceModel
import com.selvozo.models.Invoice
import invoices.GetAccountInvoicesUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import result.ApiResult
import sector.api.AccountService

/** Invoices: the account's invoices are fetched, grouped by year, and a tapped one is opened. */
@RunWith(RobolectricTestRunner::class)
class AccountInvoicesTest {

    /**
     * The same depth-first search for the Compose host view as in the other screen tests.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Only getInvoices is answered: one paid invoice in 2025 and one unpaid one in 2024, with
     * numbers that identify which row was opened.
     */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountService::class.java)) { _, method, _ ->
        if (method.name == "getInvoices") ApiResult.Success(
            listOf(
                Invoice(year = "2025", status = "PAID", month = "11", invoiceNumber = "A-11"),
                Invoice(year = "2024", status = "NOT_PAID", month = "3", invoiceNumber = "A-03"),
            )
        ) else null
    } as AccountService

    @Test fun invoicesAreListedAndOpened() {
        val viewModel = AccountInvoicesViewModel(GetAccountInvoicesUseCase(service, Dispatchers.Unconfined))
        viewModel.fetchInvoices()
        ShadowLooper.idleMainLooper()
        // The cast fails the test unless the fetch ended in the success state.
        val state = viewModel.state.value as InvoicesUiState.Success
        // One key per year, in the order asserted.
        assertEquals(listOf("2025", "2024"), state.invoices.keys.toList())

        val opened = mutableListOf<AccountInvoiceModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            JupiterThemeOptional(resourceProvider = null, darkTheme = false) {
                // The reload action wraps a new, unattached fragment; each selected invoice's
                // model is recorded.
                renderContent(state, ReloadOnResumeAction(AccountInvoicesFragment()), Modifier, invoiceSelectedHandler = { opened += it })
            }
        }
        ShadowLooper.idleMainLooper()

        // mergingEnabled = false keeps each row as its own node, so both its tag and its click
        // action can be matched on it.
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val rows = nodes.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "ListItem.Navigation" && SemanticsActions.OnClick in it.config }
        // Exactly one navigation row per invoice; on failure, the message prints the rows found.
        assertTrue(rows.toString(), rows.size == 2)
        // The first row in tree order belongs to the 2025 invoice, so its number must be A-11.
        rows.first().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("A-11", opened.single().number)
    }
}
