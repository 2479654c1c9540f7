package reflection.cache

import com.selvozo.models.Login
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import review.ReviewLauncher
import site.SiteRepository
import java.lang.reflect.Proxy

/** The review is asked for only when the login says one is available, and reaches the screen that listens. */
class ReviewPromptingCacheTest {

    private fun login(reviewAvailable: Boolean): Login =
        Proxy.newProxyInstance(Login::class.java.classLoader, arrayOf(Login::class.java)) { _, method, _ ->
            if (method.name == "getHasGooglePlayReviewAvailable") reviewAvailable else null
        } as Login

    private fun promptAndListen(reviewAvailable: Boolean): Boolean? = runBlocking {
        val launcher = ReviewLauncher()
        val request = async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(500) { launcher.requests.first() }
        }
        ReviewPromptingCache(login(reviewAvailable), SiteRepository(launcher)).promptGooglePlayReview()
        request.await()
    }

    @Test
    fun reviewAvailableAsksForTheReview() {
        assertEquals(true, promptAndListen(reviewAvailable = true))
    }

    @Test
    fun noReviewAvailableAsksForNothing() {
        assertNull(promptAndListen(reviewAvailable = false))
    }
}
