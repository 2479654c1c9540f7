package onboarding.security.questions

import app.security.SecurityQuestionError
import app.state.AlertState

/**
 * Both fields default to Required errors, so a new state is never complete.
 */
data class UiState(
    val question: AlertState<SecurityQuestionError, String> = AlertState.Error(
        SecurityQuestionError.Required
    ),
    val answer: AlertState<SecurityQuestionError, String> = AlertState.Error(SecurityQuestionError.Required)
) {
    /** True when both the question and the answer are valid. */
    val isComplete: Boolean
        get() = listOf(question, answer).all { it is AlertState.Valid }
}
