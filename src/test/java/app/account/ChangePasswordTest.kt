/*
 * Drives AccountChangePasswordViewModel over a real ChangePasswordRepository whose login and
 * credentials store are reflection proxies. The store's refreshSession hands its first argument to
 * a callback, so the test sees which user name the mail was asked for. The callback can also throw
 * to act as a failed request. The state starts at Idle and must end at Success or at Error.
 */
package app.account

import app.password.ChangePasswordRepository
import app.session2.CredentialsStore
import com.selvozo.models.Login
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiResult

/** Change password: the user asks for the mail, and the screen state follows the answer. */
class ChangePasswordTest {

    /**
     * Only getUsername gives a value; every other Login method answers null.
     */
    private val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Login::class.java)) { _, method, _ ->
        if (method.name == "getUsername") "anna@example.com" else null
    } as Login

    /**
     * refreshSession passes its first argument to onRefresh and then reports success; if onRefresh
     * throws, no result is returned; every other store method answers Unit.
     */
    private fun store(onRefresh: (String) -> Unit) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CredentialsStore::class.java)) { _, method, args ->
            if (method.name == "refreshSession") {
                onRefresh(args[0] as String)
                ApiResult.Success(Unit)
            } else Unit
        } as CredentialsStore

    @Test
    fun mailIsAskedForTheSignedInUser() {
        val mailedTo = mutableListOf<String>()
        // Records each user name the store is asked to refresh for.
        val viewModel = AccountChangePasswordViewModel(ChangePasswordRepository(store { mailedTo += it }, login))
        assertEquals(AccountPasswordChangeState.Idle, viewModel.state.value)

        // runBlocking runs the request to its end before the asserts read the state.
        runBlocking { requestPasswordChangeEmail(viewModel) }

        assertEquals(listOf("anna@example.com"), mailedTo)
        assertEquals(AccountPasswordChangeState.Success, viewModel.state.value)
    }

    @Test
    fun aFailedRequestShowsTheError() {
        // The callback throws, so refreshSession never reports success and the view model has to
        // end in Error.
        val viewModel = AccountChangePasswordViewModel(
            ChangePasswordRepository(store { throw IllegalStateException("no connection") }, login)
        )

        runBlocking { requestPasswordChangeEmail(viewModel) }

        assertTrue(viewModel.state.value is AccountPasswordChangeState.Error)
    }
}
