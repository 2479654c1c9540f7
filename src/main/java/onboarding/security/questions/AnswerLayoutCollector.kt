package onboarding.security.questions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.components.RemoveAfterDeliveryObserver
import com.google.android.material.textfield.TextInputLayout
import com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionFragment
import kotlinx.coroutines.launch

/**
 * While the fragment is started, observes the view model's ui state and
 * passes it to an [AnswerObserver] for the answer [layout].
 */
internal class AnswerLayoutCollector(
    private val fragment: OnBoardingSecurityQuestionFragment,
    private val layout: TextInputLayout,
) {
    /**
     * Suspends until the fragment is destroyed. The block runs again each time the fragment
     * reaches STARTED.
     */
    suspend fun collect() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            val viewModel = fragment.getViewModel()
            // The observation is bound to the view lifecycle, not the fragment's own lifecycle.
            val lifecycleOwner = fragment.viewLifecycleOwner
            val observer = AnswerObserver(fragment, layout)
            val uiState = viewModel.uiState
            // A new observer is registered on every restart of the block.
            uiState.observe(lifecycleOwner, RemoveAfterDeliveryObserver(observer, uiState))
        }
    }
}
