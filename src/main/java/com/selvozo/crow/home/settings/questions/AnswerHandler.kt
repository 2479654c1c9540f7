/*
 * Forwards each typed answer to the fragment's view model as an Answer event.
 */
package com.selvozo.crow.home.settings.questions

class AnswerHandler(
    private val fragment: SecurityQuestionsSettingsFragment
) : (String) -> Unit {
    override fun invoke(answer: String) {
        fragment.viewModel.actionHandler(
            QuestionsEvent.Answer(answer)
        )
    }
}
