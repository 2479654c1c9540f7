/*
 * Holds an interview string and the two ways it can fail validation.
 */
package app.interview.model

data class InterviewString(
    val value: String,
) {
    sealed class ValidationResult {
        object Blank : ValidationResult()
        object NonLatin : ValidationResult()
    }
}
