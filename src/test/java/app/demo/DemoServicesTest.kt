/*
 * Calls two demo services directly: the SMS step should answer Success(Unit) for one code and a
 * MessageId failure for another, and the invoices should come back in a fixed order with the last
 * one paid.
 */
package app.demo

import app.demo.services.DemoAccountService
import app.demo.services.DemoTwoFactorAuthService
import com.selvozo.data.dto.AuthenticateSmsCodeDto
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiResult

/** Demo mode answers from its own data: the SMS step and the account's invoices. */
class DemoServicesTest {

    @Test
    fun demoSmsCodeAndInvoices() = runBlocking {
        val twoFactor = DemoTwoFactorAuthService()
        assertEquals(ApiResult.Success(Unit), twoFactor.authenticateSmsCode(AuthenticateSmsCodeDto("123456")))
        val rejected = twoFactor.authenticateSmsCode(AuthenticateSmsCodeDto("999999"))
        assertTrue(rejected is ApiResult.Failure && rejected.error is ApiError.MessageId)

        val invoices = (DemoAccountService().getInvoices() as ApiResult.Success).value
        assertEquals(listOf("4", "3", "278364", "1"), invoices.map { it.invoiceNumber })
        assertEquals("PAID", invoices.last().status)
    }
}
