/*
 * Forwards each change of the verification word to the fragment's view model as a VerificationWord
 * event.
 */
package com.selvozo.crow.home.settings.questions

class VerificationWordHandler(
    private val fragment: SecurityQuestionsSettingsFragment
) : (String) -> Unit {
    override fun invoke(verificationWord: String) {
        fragment.viewModel.actionHandler(
            QuestionsEvent.VerificationWord(verificationWord)
        )
    }
}
