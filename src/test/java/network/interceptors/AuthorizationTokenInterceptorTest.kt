/*
 * Runs AuthorizationTokenInterceptor in a real OkHttpClient ahead of a recording interceptor that
 * answers 204 without touching the network, and checks the headers of the request passed on.
 */
package network.interceptors

import com.selvozo.authentication.data.model.CredentialsModel
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Each backend call carries the signed-in user's token (and the impersonated user, if any). */
class AuthorizationTokenInterceptorTest {

    @Test
    fun addsTokenAndImpersonatedUser() {
        // The interceptor is given the flow itself, so reassigning value below changes the
        // credentials used for the next call.
        val credentials = MutableStateFlow(CredentialsModel(token = "token-1", authorizationUserId = "u-7", loading = false))
        var sent: Request? = null
        // Application interceptors run in the order added, so the second one sees the request
        // after the token interceptor has changed it.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthorizationTokenInterceptor(credentials))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body("".toResponseBody(null)).build()
            }
            .build()

        client.newCall(Request.Builder().url("http://backend.test/api/Panel/GetPanelList").build()).execute().close()
        assertEquals("token-1", sent!!.header("Authorization"))
        assertEquals("u-7", sent!!.header("x-impersonating-userid"))

        // No impersonated user this time, and the call is marked No-Authorization-Needed, so no
        // Authorization header is expected despite the new token.
        credentials.value = CredentialsModel(token = "token-2", loading = false)
        client.newCall(
            Request.Builder().url("http://backend.test/api/Login").header("No-Authorization-Needed", "true").build()
        ).execute().close()
        assertNull(sent!!.header("Authorization"))
    }
}
