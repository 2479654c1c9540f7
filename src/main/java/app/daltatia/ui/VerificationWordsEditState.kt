/*
 * Holds the edit form's two input texts, their validation errors and an optional save state.
 */
package app.daltatia.ui

import com.selvozo.crow.home.settings.questions.QuestionsState

internal data class VerificationWordsEditState(
    val verificationWord: String,
    val answer: String,
    val validation: VerificationWordsErrors,
    val saveState: QuestionsState?,
)
