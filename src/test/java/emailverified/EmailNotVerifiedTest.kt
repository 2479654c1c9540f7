/*
 * Builds EmailNotVerifiedViewModel over the username from a Login proxy and a ResendEmailUseCase
 * on a PeopleRepository whose EmailVerificationService counts resendEmail calls. The test checks
 * the address in the presentation data, asks for a resend, polls until resendSuccess is set, and
 * expects exactly one call.
 */
package emailverified

import app.interactor.ResendEmailUseCase
import app.repository.PeopleRepository
import com.selvozo.models.Login
import contacts.ContactsApi
import java.lang.reflect.Proxy
import limits.ContactLimitsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import result.ApiResult
import sector.api.EmailVerificationService
import sector.api.PersonService

/** E-mail verification: the dialog names the user's address and sends the verification mail again. */
@RunWith(RobolectricTestRunner::class)
class EmailNotVerifiedTest {

    /**
     * Proxy answering each call by method name only; its arguments are ignored.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test fun theMailIsSentAgain() {
        var sent = 0
        val emails = stub<EmailVerificationService> { if (it == "resendEmail") { sent++; ApiResult.Success(Unit) } else null }
        val people = PeopleRepository(stub<PersonService> { null }, stub<ContactsApi> { null }, stub<ContactLimitsApi> { null }, emails)
        val login = stub<Login> { if (it == "getUsername") "anna@example.com" else null }
        val viewModel = EmailNotVerifiedViewModel(login, ResendEmailUseCase(people))
        assertEquals("anna@example.com", viewModel.presentationData.value.email)

        viewModel.sendAgainVerificationEmail()
        // Polls up to 100 times, about two seconds of sleeps, idling the main looper each round.
        // return@repeat only ends the current round, so once resendSuccess is set the remaining
        // rounds idle without sleeping.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (viewModel.presentationData.value.resendSuccess) return@repeat
            Thread.sleep(20)
        }

        assertEquals(1, sent)
        assertTrue(viewModel.presentationData.value.resendSuccess)
    }
}
