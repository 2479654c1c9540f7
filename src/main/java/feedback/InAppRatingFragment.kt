/*
 * Launches the Play in-app review flow when the activity-scoped rating view model emits true on
 * showRatingPrompt. onResume asks the view model to run promptForRating; the view collects the
 * prompt flow only while STARTED, requests review info for each true value and, once that request
 * succeeds, launches the review flow on the host activity.
 */
package feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment as ActiveScreen
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import rating.InAppRatingViewModel

/**
 * Fragment that starts the in-app review flow whenever its view model asks for a rating.
 */
open class InAppRatingFragment : ActiveScreen {

    private val viewModel: InAppRatingViewModel by activityViewModels()

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showRatingPrompt.collect {
                    if (it) {
                        val baseContext = requireContext()
                        val context = baseContext.applicationContext ?: baseContext
                        val reviewManager = ReviewManagerFactory.create(context)
                        val request = reviewManager.requestReviewFlow()
                        request.addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                return@addOnCompleteListener
                            }
                            val reviewInfo = task.result
                            reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val ratingViewModel = viewModel
        // Runs in viewModelScope, so the call is not cancelled when this fragment pauses, only
        // when the view model is cleared.
        ratingViewModel.viewModelScope.launch {
            ratingViewModel.promptForRating()
        }
    }
}
