package app.push.token

import com.utils.push.GetTokenError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

/** Without a push provider set up on the device, asking for the token reports a failure. */
@RunWith(RobolectricTestRunner::class)
class RealLocalPushTokenServiceTest {
    @Test
    fun tokenWithoutProviderIsAFailure() {
        val result = runBlocking { RealLocalPushTokenService().getToken() }
        assertEquals(ApiResult.Failure(GetTokenError.Exception), result)
    }
}
