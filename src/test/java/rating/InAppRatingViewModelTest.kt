/*
 * Checks that InAppRatingViewModel emits true on showRatingPrompt when the Login reports a review
 * as available. It covers two sources of the request: the view model's own promptForRating, and
 * promptGooglePlayReview on a second ReviewPromptingCache. promptShown builds one ReviewLauncher
 * and passes it to both caches. It starts waiting for the first prompt before the request is made.
 * It returns that prompt, or null if none arrives within 500 ms.
 */
package rating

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
import reflection.cache.ReviewPromptingCache
import review.ReviewLauncher
import site.SiteRepository
import java.lang.reflect.Proxy

/**
 * The rating screen is asked to show the review when the login says one is available, whether the
 * request comes from its own resume or from another screen's ReviewPromptingCache.
 */
class InAppRatingViewModelTest {

    /**
     * Login is answered through a Proxy: getHasGooglePlayReviewAvailable returns the given flag
     * and every other call returns null.
     */
    private fun login(reviewAvailable: Boolean): Login =
        Proxy.newProxyInstance(Login::class.java.classLoader, arrayOf(Login::class.java)) { _, method, _ ->
            if (method.name == "getHasGooglePlayReviewAvailable") reviewAvailable else null
        } as Login

    private fun promptShown(reviewAvailable: Boolean, ask: (InAppRatingViewModel, ReviewPromptingCache) -> Unit): Boolean? =
        runBlocking {
            val launcher = ReviewLauncher()
            val login = login(reviewAvailable)
            val viewModel = InAppRatingViewModel(ReviewPromptingCache(login, SiteRepository(launcher)), launcher)
            // UNDISPATCHED on Unconfined runs the collector at once up to its first suspension, so
            // it is already waiting on showRatingPrompt when ask fires the request.
            val shown = async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
                withTimeoutOrNull(500) { viewModel.showRatingPrompt.first() }
            }
            // This cache is separate from the one handed to the view model and shares only the
            // login and the launcher with it.
            ask(viewModel, ReviewPromptingCache(login, SiteRepository(launcher)))
            shown.await()
        }

    @Test
    fun resumeAsksForTheReviewWhenAvailable() {
        assertEquals(true, promptShown(reviewAvailable = true) { viewModel, _ -> runBlocking { viewModel.promptForRating() } })
        // With no review available nothing is emitted within the timeout, so the result is null
        // rather than false.
        assertNull(promptShown(reviewAvailable = false) { viewModel, _ -> runBlocking { viewModel.promptForRating() } })
    }

    @Test
    fun anotherScreensRequestReachesTheRatingScreen() {
        assertEquals(true, promptShown(reviewAvailable = true) { _, other -> other.promptGooglePlayReview() })
    }
}
