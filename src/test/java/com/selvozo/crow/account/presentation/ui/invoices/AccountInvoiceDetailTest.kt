/*
 * Feeds AccountInvoiceDetailViewModel a Proxy AccountService whose getInvoicePdf records the
 * invoice number asked for and returns a small body. Every other method returns null. After
 * fetchInvoice and a looper idle, the service must have been asked exactly once, for that number,
 * and the state must be Received with exactly those bytes.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import app.account.interactor.GetAccountInvoiceDetailUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import result.ApiResult
import sector.api.AccountService

/** Invoice detail: the invoice's PDF is fetched by its number and handed to the screen. */
@RunWith(RobolectricTestRunner::class)
class AccountInvoiceDetailTest {

    @Test fun thePdfOfTheInvoiceIsReceived() {
        val asked = mutableListOf<String>()
        // Only getInvoicePdf is answered; args[0] is recorded as the invoice number the use case
        // passes on.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountService::class.java)) { _, method, args ->
            if (method.name == "getInvoicePdf") {
                asked += args[0] as String
                ApiResult.Success("%PDF-1.4".toByteArray().toResponseBody())
            } else null
        } as AccountService
        // Dispatchers.Unconfined runs the use case's work in place, so one looper idle is enough
        // to reach the final state.
        val viewModel = AccountInvoiceDetailViewModel(GetAccountInvoiceDetailUseCase(service, Dispatchers.Unconfined))

        viewModel.fetchInvoice("A-11")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("A-11"), asked)
        // The cast fails the test if the state is anything other than Received.
        val state = viewModel.uiState.value as InvoiceDetailUiState.Received
        // Compared byte for byte with the body the service returned.
        assertArrayEquals("%PDF-1.4".toByteArray(), state.invoiceByteData)
    }
}
