/*
 * Groups security question errors into three lists: one for the verification word, one for the
 * answer, and a general one.
 */
package app.daltatia.ui

import app.security.SecurityQuestionError2

internal data class VerificationWordsErrors(
    val verificationWordErrors: List<SecurityQuestionError2>,
    val answerErrors: List<SecurityQuestionError2>,
    val errors: List<SecurityQuestionError2>,
)
