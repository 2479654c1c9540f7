package app.security

/**
 * Why a security question or answer is not taken (AnswerValidator's checks, in their order), or
 * [Required] while nothing has been typed yet.
 */
sealed class SecurityQuestionError {
    data object IsBlank : SecurityQuestionError()

    /** Shorter than [length] characters. */
    data class TooShort(val length: Int = 2) : SecurityQuestionError()

    /** Longer than [length] characters. */
    data class TooLong(val length: Int = 30) : SecurityQuestionError()

    /** The characters that the rule does not allow. */
    data class InvalidCharacters(val characters: List<Char>) : SecurityQuestionError()

    /** The question and the answer are the same. */
    data object SameValues : SecurityQuestionError()

    data object Required : SecurityQuestionError()
}
