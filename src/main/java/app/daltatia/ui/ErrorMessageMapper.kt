/*
 * Maps each security question validation error to a user-facing string. It picks a string resource
 * id for each error case and resolves it through the injected ResourceProvider.
 */
package app.daltatia.ui

import app.resources.ResourceProvider
import app.security.SecurityQuestionError2

internal class ErrorMessageMapper(private val resources: ResourceProvider) : (SecurityQuestionError2) -> String {

    override fun invoke(error: SecurityQuestionError2): String {

        // This when is used as an expression with no else branch, so the compiler requires every
        // error case to be covered.
        val id = when (error) {
            SecurityQuestionError2.AnswerIsBlank -> R.string.error_security_answer_blank
            is SecurityQuestionError2.AnswerTooShort -> R.string.error_security_answer_too_short
            is SecurityQuestionError2.AnswerTooLong -> R.string.error_security_answer_too_long
            is SecurityQuestionError2.InvalidAnswerCharacters, is SecurityQuestionError2.InvalidQuestionCharacters -> R.string.error_invalid_characters_forUserName
            SecurityQuestionError2.QuestionIsBlank -> R.string.error_security_question_blank
            is SecurityQuestionError2.QuestionTooShort -> R.string.error_security_question_too_short
            is SecurityQuestionError2.QuestionTooLong -> R.string.error_security_question_too_long
            SecurityQuestionError2.SameValues -> R.string.error_security_question_same_values
        }

        return resources.getString(id)
    }

}
