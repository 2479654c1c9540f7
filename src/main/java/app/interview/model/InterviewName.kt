/*
 * Validates a raw, nullable name and wraps it as an InterviewName. The parser trims the input,
 * checks it through InterviewString validation results, then re-wraps the success value. Failures
 * pass through unchanged.
 */
package app.interview.model

import result.ApiResult
import java.util.regex.Pattern

data class InterviewName(
    val value: String,
) {
    object InterviewNameParser {
        fun parse(name: String?): ApiResult<InterviewString.ValidationResult, InterviewName> {
            val validated = name
                ?.trim()
                .let { subject ->
                    when {
                        // The check runs after trim, so null, "" and "   " all give Blank.
                        subject == null || subject.isBlank() ->
                            ApiResult.Failure(InterviewString.ValidationResult.Blank)
                        // Only characters in the Latin-1 range are accepted
                        !Pattern.matches("^[\u0000-\u00ff]*$", subject) ->
                            ApiResult.Failure(InterviewString.ValidationResult.NonLatin)
                        else ->
                            ApiResult.Success(InterviewString(subject))
                    }
                }
            // Moves a success from InterviewString to InterviewName with the same trimmed text.
            return when (validated) {
                is ApiResult.Success -> ApiResult.Success(InterviewName(validated.value.value))
                is ApiResult.Failure -> validated
            }
        }
    }
}
