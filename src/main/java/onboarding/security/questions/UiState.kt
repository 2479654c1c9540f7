/*
 * Holds the validation results for the onboarding security question and its answer. Both start
 * Invalid with Required, so a fresh state is not complete until both become Valid.
 */
package onboarding.security.questions

import app.security.SecurityQuestionError
import app.validation.ValidationResult

data class OnBoardingSecurityQuestionUiState(
    val question: ValidationResult<SecurityQuestionError> = ValidationResult.Invalid(
        SecurityQuestionError.Required, null
    ),
    val answer: ValidationResult<SecurityQuestionError> = ValidationResult.Invalid(SecurityQuestionError.Required, null)
) {
    /** True when both the question and the answer are valid. */
    val isComplete: Boolean
        get() = listOf(question, answer).all { it is ValidationResult.Valid }
}
