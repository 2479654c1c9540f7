package viewmodel

import androidx.lifecycle.ViewModel
import app.feedback.domain.PostUserFeedbackUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.ApiResult

/**
 * Sends the user's feedback (a rating of the scale and a comment) and tells the form how it went.
 */
class FeedbackViewModel(private val sendFeedbackUseCase: PostUserFeedbackUseCase) : ViewModel() {

    private val _uiState = MutableStateFlow<FeedbackUiState>(FeedbackUiState.Idle)
    val uiState: StateFlow<FeedbackUiState> = _uiState

    suspend fun submitFeedback(vote: Int, message: String) {
        // Only a rating of the scale (1 to 5) can be sent.
        if (vote !in 1..5) {
            _uiState.value = FeedbackUiState.InvalidInput
            return
        }
        _uiState.value = FeedbackUiState.Loading
        _uiState.value = when (val result = sendFeedbackUseCase(PostUserFeedbackUseCase.Params(vote, message.trim()))) {
            is ApiResult.Success -> FeedbackUiState.Success
            is ApiResult.Failure -> FeedbackUiState.Error(result.error)
        }
    }
}
