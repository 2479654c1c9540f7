/*
 * Callback that sends a MessageHandled event to the fragment's view model on each call.
 */
package com.selvozo.crow.home.settings.questions

class ResendHandler(
    private val fragment: SecurityQuestionsSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.actionHandler(QuestionsEvent.MessageHandled)
    }
}
