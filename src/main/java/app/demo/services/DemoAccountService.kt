/*
 * Implements AccountService with canned responses and no network access: most calls succeed at
 * once or after a fixed 300 ms delay, while the three sign-up steps always fail with
 * SystemNotResponding carrying status 500. Invoices are rebuilt from today's date on every call,
 * so the list moves with the calendar. The invoice PDF is a fixed text literal returned for any
 * invoiceId. Nothing is stored between calls, so call order does not matter, and inputs such as
 * username, language or account are ignored.
 */
package app.demo.services

import com.selvozo.models.CustomerPhoneLastDigits
import com.selvozo.models.Invoice
import com.selvozo.models.LoginResponse
import com.selvozo.models.RegisterAccount
import com.selvozo.models.SignUpStep1Status
import com.selvozo.models.SignUpStep2Status
import com.selvozo.models.SignUpStep3Status
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay
import result.ApiResult
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.time.LocalDate
import sector.api.AccountService

class DemoAccountService : AccountService {

    override suspend fun acceptLatestTerms(): ApiResult<ApiError, Unit> {
        // delay suspends the calling coroutine for 300 ms without blocking its thread.
        delay(300)
        return ApiResult.Success(Unit)
    }

    /**
     * Succeeds immediately, with no delay, whatever username or sendEmail hold.
     */
    override suspend fun forgotPassword(username: String, sendEmail: Boolean): ApiResult<ApiError, Unit> {
        return ApiResult.Success(Unit)
    }

    override suspend fun getCustomerPhoneNumberLastDigits(): ApiResult<ApiError, CustomerPhoneLastDigits> {
        delay(300)

        // The digits are a fixed value, not taken from any user data.
        val result = CustomerPhoneLastDigits(
            "0000",
        )

        return ApiResult.Success(result)
    }

    override suspend fun getInvoicePdf(invoiceId: String): ApiResult<ApiError, ResponseBody> {
        // trimIndent removes the common indentation of the raw string, so the text starts with the
        // %PDF header; the bytes are identical for every invoiceId.
        val byteArray = """
            %PDF-1.4
            1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj
            2 0 obj<</Type/Pages/Count 1/Kids[3 0 R]>>endobj
            3 0 obj<</Type/Page/MediaBox[0 0 612 792]/Parent 2 0 R/Resources<<>>>>endobj
            xref
            0 4
            0000000000 65535 f 
            0000000009 00000 n 
            0000000052 00000 n 
            0000000101 00000 n 
            trailer<</Size 4/Root 1 0 R>>
            startxref
            178
            %%EOF
        """.trimIndent().toByteArray(Charsets.UTF_8)

        // toResponseBody is called without a media type, so the body carries no content type.
        val result = byteArray.toResponseBody()

        return ApiResult.Success(result)
    }

    /**
     * Builds four invoices, newest first: the current month and the three months before it.
     */
    override suspend fun getInvoices(): ApiResult<ApiError, List<Invoice>> {
        delay(300)

        val list = mutableListOf<Invoice>()
        // now is read once, so all four dates come from the same day; e.g. if now is in month 2,
        // the invoices get months 2, 1, 12 and 11, and the last two get the previous year.
        val now = LocalDate.now()

        run {
            // year holds the year and month holds the unpadded month number, e.g. month 3 becomes
            // "3", not "03".
            val invoice = Invoice(
                year = now.year.toString(),
                status = "NOT_PAID",
                month = now.month.value.toString(),
                invoiceNumber = "4",
            )
            list.add(invoice)
        }

        run {
            // In month 1, minusMonths(1) gives month 12 of the previous year, so this year is one
            // lower than the current invoice's.
            val date = now.minusMonths(1)
            val invoice = Invoice(
                year = date.year.toString(),
                month = date.month.value.toString(),
                invoiceNumber = "3",
            )
            list.add(invoice)
        }

        run {
            // minusMonths counts calendar months and clamps the day to the target month's last
            // day, so the month value is always exactly two earlier.
            val date = now.minusMonths(2)
            val invoice = Invoice(
                year = date.year.toString(),
                month = date.month.value.toString(),
                invoiceNumber = "278364",
            )
            list.add(invoice)
        }

        run {
            // The oldest invoice is the only one marked PAID. The two middle ones leave
            // status at its default.
            val date = now.minusMonths(3)
            val invoice = Invoice(
                year = date.year.toString(),
                status = "PAID",
                month = date.month.value.toString(),
                invoiceNumber = "1",
            )
            list.add(invoice)
        }

        // The list keeps insertion order, newest to oldest.
        return ApiResult.Success(list)
    }

    override suspend fun getUser(): ApiResult<ApiError, LoginResponse> {
        // LoginResponse() takes only its constructor defaults; nothing comes from input or stored
        // state.
        return ApiResult.Success(LoginResponse())
    }

    override suspend fun setNotificationLanguage(language: String): ApiResult<ApiError, Unit> {
        // The language is not stored, so later calls are unaffected by it.
        return ApiResult.Success(Unit)
    }

    override suspend fun signUpStep1(account: RegisterAccount): ApiResult<ApiError, SignUpStep1Status> {
        // Each sign-up step fails in the same way whatever the account holds, so none of them ever
        // yields a status object.
        return ApiResult.Failure(
            ApiError.SystemNotResponding(
                500,
                null,
                "",
            )
        )
    }

    override suspend fun signUpStep2(account: RegisterAccount): ApiResult<ApiError, SignUpStep2Status> {
        return ApiResult.Failure(
            ApiError.SystemNotResponding(
                500,
                null,
                "",
            )
        )
    }

    override suspend fun signUpStep3(account: RegisterAccount): ApiResult<ApiError, SignUpStep3Status> {
        return ApiResult.Failure(
            ApiError.SystemNotResponding(
                500,
                null,
                "",
            )
        )
    }
}
