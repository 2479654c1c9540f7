package rating

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import reflection.cache.ReviewPromptingCache
import review.ReviewLauncher

/**
 * The in-app review of the screens built on InAppRatingFragment: [showRatingPrompt] carries each
 * request for the review made through the app's [ReviewLauncher] (by this view model or any other
 * screen's ReviewPromptingCache), and the fragment starts the review flow on each true.
 */
class InAppRatingViewModel(
    private val reviewPromptingCache: ReviewPromptingCache,
    launcher: ReviewLauncher,
) : ViewModel() {

    val showRatingPrompt: Flow<Boolean> = launcher.requests

    /**
     * Asks for the review when the login says one is available; otherwise nothing happens.
     */
    suspend fun promptForRating() {
        reviewPromptingCache.promptGooglePlayReview()
    }
}
