/*
 * Turns a security question validation error into a user-facing message. It picks a string
 * resource id for each error case and resolves it through the fragment's translation service.
 */
package onboarding.security.questions

import app.security.SecurityQuestionError
import app.session.RealTranslationService
import com.selvozo.crow.onboarding.questions.OnBoardingSecurityQuestionFragment

/**
 * Maps a security question validation error to its translated message.
 */
internal class QuestionErrorMessageResolver(private val fragment: OnBoardingSecurityQuestionFragment) :
    (SecurityQuestionError) -> String {
    override fun invoke(error: SecurityQuestionError): String {
        val translation = fragment.getTranslation() as RealTranslationService
        // String resource ids of the error messages
        val messageId = when (error) {
            // Cases with "is" match by type and the others by equality. Because this when is an
            // expression with no else, it must cover every case of SecurityQuestionError.
            SecurityQuestionError.IsBlank -> 2131953197
            is SecurityQuestionError.TooShort -> 2131953199
            is SecurityQuestionError.TooLong -> 2131953198
            is SecurityQuestionError.InvalidCharacters -> 2131953373
            SecurityQuestionError.SameValues -> 2131953217
            SecurityQuestionError.Required -> 2131953206
        }
        return translation.resolveString(messageId)
    }
}
