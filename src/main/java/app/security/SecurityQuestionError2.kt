/*
 * Lists failures for both the question and answer fields; the length cases default to limits of 2
 * and 30, the same bounds AnswerValidator uses, and the character cases hold the rejected
 * characters.
 */
package app.security

sealed class SecurityQuestionError2 {
    /**
     * The default is the upper limit, not the input's length.
     */
    data class AnswerTooLong(val length: Int = 30) :
        SecurityQuestionError2()
    data class AnswerTooShort(val length: Int = 2) :
        SecurityQuestionError2()
    data class InvalidAnswerCharacters(val characters: List<Char>) : SecurityQuestionError2()
    data class InvalidQuestionCharacters(val characters: List<Char>) : SecurityQuestionError2()
    data class QuestionTooLong(val length: Int = 30) :
        SecurityQuestionError2()
    data class QuestionTooShort(val length: Int = 2) :
        SecurityQuestionError2()
    data object AnswerIsBlank : SecurityQuestionError2()
    data object QuestionIsBlank : SecurityQuestionError2()
    data object SameValues : SecurityQuestionError2()
}
