/*
 * Checks a security-question answer against rules in a fixed order and returns the first failure
 * as Invalid with the original value, or Valid when every check passes.
 */
package app.security

import app.validation.ValidationResult

object AnswerValidator {
    fun validateAnswer(value: String, secondary: String? = null): ValidationResult<SecurityQuestionError> {
        return when {
            value.isBlank() -> ValidationResult.Invalid(SecurityQuestionError.IsBlank, value)
            value.length < 2 -> ValidationResult.Invalid(SecurityQuestionError.TooShort(), value)
            value.length > 30 -> ValidationResult.Invalid(SecurityQuestionError.TooLong(), value)
            // matches needs the whole string to fit the pattern, so "Ann3" fails here and reports
            // ['3'].
            !ValidationPatterns.allowedCharsPattern.matches(value) -> ValidationResult.Invalid(
                SecurityQuestionError.InvalidCharacters(
                    // removing the allowed characters leaves only the offending ones
                    ValidationPatterns.allowedCharsPattern.replace(value, "").toList()
                ), value
            )
            // A null or blank secondary skips this check; "Rome" against "rome" fails as
            // SameValues.
            !secondary.isNullOrBlank() && secondary.equals(value, ignoreCase = true) -> ValidationResult.Invalid(SecurityQuestionError.SameValues, value)
            else -> ValidationResult.Valid(value)
        }
    }
}
