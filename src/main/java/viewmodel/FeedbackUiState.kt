package viewmodel

import com.selvozo.models.error.ApiError

/**
 * The feedback form's state: nothing sent yet, sending, sent, refused as invalid, or failed.
 */
sealed interface FeedbackUiState {
    data object Idle : FeedbackUiState
    data object Loading : FeedbackUiState
    data object Success : FeedbackUiState
    data object InvalidInput : FeedbackUiState
    data class Error(val error: ApiError) : FeedbackUiState
}
